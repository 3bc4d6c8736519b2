/*
 * Extends the Material TabLayout so each tab shows an inflated custom view with a title and a
 * numeric badge. setTabTxt must be called before addCustomTabs, which reads the titles by position
 * and attaches a view to the tab at each index. The badge count is kept only as the badge's text:
 * updateBadge parses it, adjusts it and writes it back.
 */
package dranodor.ui.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import lib.tools.android.data.format.NumberUtil;

import java.util.ArrayList;

import app.res9.ViewIds;
import com.lorleren.pat.R;

public class TabMsgNew extends TabLayout {

    private String[] tabTexts;
    private ArrayList<Integer> icons;

    public void addCustomTabs() {
        Context context = getContext();
        // The number of tabs dressed is the number of titles, and each view goes to the tab at the
        // same index.
        for (int i = 0; i < tabTexts.length; i++) {
            newTab();
            Tab tab = getTabAt(i);
            View tab_view = LayoutInflater.from(context).inflate(R.layout.mdoc_tab_msg_new, null);
            TextView tv = tab_view.findViewById(ViewIds.tad_tv);
            tv.setText(tabTexts[i]);
            tab.setCustomView(tab_view);
        }
    }

    public void setIcon(ArrayList<Integer> les) {
        icons = les;
    }

    public void setTabTxt(String[] strs) {
        tabTexts = strs;
    }


    public TabMsgNew(Context context) {
        super(context);
    }

    public TabMsgNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabMsgNew(Context context, AttributeSet attrs,
                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows or hides the badge of tab number without touching its count (flag 4).
     */
    public void setBadgeVisible(int number, boolean visible) {
        updateBadge(number, 4, 0, visible);
    }

    //flag: 1 增加，2 减少，3 设置数量，4 只显示/隐藏
    private void updateBadge(int number, int flag, int count, boolean visible) {
        // Positions at or beyond the tab count are ignored.
        if (number >= getTabCount()) {
            return;
        }
        Tab tab = getTabAt(number);
        View tabCustomView = tab.getCustomView();
        TextView tab_count_tv = tabCustomView.findViewById(ViewIds.tab_count_tv);
        int visibility = View.GONE;
        String strNum = tab_count_tv.getText().toString();
        // The current count comes from the badge text itself, with 0 passed as the default.
        int intCount = NumberUtil.parseInt(strNum, 0);
        switch (flag) {
            case 1:
                intCount += count;
                break;
            case 2:
                intCount -= count;
                break;
            case 3:
                intCount = count;
                break;
            case 4:
                tab_count_tv.setVisibility(visible ? View.VISIBLE : View.GONE);
                return;
        }
        // Negative results clamp to 0, and a zero count hides the badge. For example, badge "3"
        // with flag 2 and count 5 gives -2, which is written as "0" and hidden.
        if (intCount <= 0) {
            intCount = 0;
        }
        visibility = (intCount == 0 ? View.GONE : View.VISIBLE);
        tab_count_tv.setText(String.valueOf(intCount));
        tab_count_tv.setVisibility(visibility);
    }
}
