/*
 * Gives each tab of the layout a custom view inflated from tab_main, showing an icon, a label and
 * a count badge. Callers first pass labels and icon resource IDs through setTabTxt and setIcon,
 * then call buildTabViews. Afterwards updateTabCount rewrites one tab's badge, and the badge
 * number is kept only in the badge text itself.
 */
package com.lorleren.pat.ui.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lorleren.pat.R;

import lib.tools.android.data.format.NumberUtil;

import java.util.ArrayList;

public class Tab extends TabLayout {
    public Tab(Context context) {
        super(context);
    }

    public Tab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Labels paired by index with icons. Both stay null until their setters run, and the setters
     * keep the caller's array and list rather than copies.
     */
    private String[] tabTexts;
    private ArrayList<Integer> icons;

    public void buildTabViews() {
        if (tabTexts == null || icons == null) {
            return;
        }
        // Unequal lengths are rejected silently, so a label is never shown without its icon.
        if (tabTexts.length != icons.size()) {
            return;
        }
        Context mContext = getContext();
        for (int i = 0; i < icons.size(); i++) {
            newTab();
            // A tab must already exist at index i, so the layout needs at least icons.size() tabs
            // before this runs.
            TabLayout.Tab tab = getTabAt(i);
            View tabView = LayoutInflater.from(mContext).inflate(R.layout.tab_main, null);
            ImageView iv = (ImageView) tabView.findViewById(R.id.tad_iv);
            TextView txts = (TextView) tabView.findViewById(R.id.tad_tv);
            txts.setText(tabTexts[i]);
            iv.setImageResource(icons.get(i));
            tab.setCustomView(tabView);
        }
    }

    public void setIcon(ArrayList<Integer> icons) {
        this.icons = icons;
    }

    public void setTabTxt(String[] tabTexts) {
        this.tabTexts = tabTexts;
    }

    /**
     * 设置 tab 的数量
     */
    public void updateTabCount(int tabIndex, int count) {
        // Mode 3 replaces the badge number outright, and a count of 0 or less hides the badge.
        applyCountChange(tabIndex, 3, count);
    }

    /**
     * mode: 1 增加, 2 减少, 3 设置；数量为 0 时隐藏
     */
    private void applyCountChange(int tabIndex, int mode, int count) {
        // Indexes past the last tab are ignored. The badge is looked up in the tab's custom view,
        // so buildTabViews must have run first.
        if (tabIndex >= getTabCount()) return;
        TabLayout.Tab itemTab = getTabAt(tabIndex);
        TextView countTxt = (TextView) itemTab.getCustomView().findViewById(R.id.tab_count_tv);
        String countStr = countTxt.getText().toString();
        int tabCount = NumberUtil.parseInt(countStr, 0);
        switch (mode) {
            case 1:
                tabCount += count;
                break;
            case 2:
                tabCount -= count;

                break;
            case 3:
                tabCount = count;

                break;
        }
        // Example: badge "3" with mode 2 and count 5 gives -2, which is clamped to 0, so the text
        // becomes "0" and the badge is hidden.
        if (tabCount <= 0) tabCount = 0;
        int show = (tabCount == 0) ? View.GONE : View.VISIBLE;
        countTxt.setText(String.valueOf(tabCount));
        countTxt.setVisibility(show);
    }
}
