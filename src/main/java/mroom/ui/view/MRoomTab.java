/*
 * TabLayout that builds its tabs from the lists given through its setters. Each tab is a custom
 * view inflated from mroom_home_tab, with a name text and an optional time text. The setters only
 * store the lists, and the tabs change only when reloadTabs runs, so it must be called after
 * setTabTxt and setTabTimes.
 */
package mroom.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.resource2.IdRes;
import com.lorleren.pat.R;

public class MRoomTab extends TabLayout {
    public MRoomTab(Context context) {
        super(context);
    }

    public MRoomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MRoomTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private List<Integer> icons;
    private List<String> tabTxts;
    /**
     * Entry i-1 belongs to tab i because the first tab shows no time, so this list needs at least
     * one fewer entry than tabTxts.
     */
    private List<String> tabTimes;


    /**
     * Does nothing until tabTxts is set; otherwise it drops every existing tab and rebuilds the
     * tabs in list order. Example: names A, B and C with times t1 and t2 give A with no time, B
     * with t1 and C with t2.
     */
    public void reloadTabs(){
        if(tabTxts==null)return;
        Context context=getContext();
        removeAllTabs();
        for (int i = 0; i <tabTxts.size() ; i++) {
            MRoomTab.Tab tab = this.newTab();
            // Inflated without a parent; the tab takes the view as its custom view below.
            View view = LayoutInflater.from(context).inflate(R.layout.mroom_home_tab, null);
            TextView nameTv=view.findViewById(IdRes.tad_tv);
            nameTv.setText(tabTxts.get(i));

            TextView timeTv=view.findViewById(IdRes.tad_time_tv);
            if(i==0){
                timeTv.setVisibility(GONE);
            }else{
                String s=tabTimes.get(i-1);
                timeTv.setText(s);
                timeTv.setVisibility(VISIBLE);
            }
            tab.setCustomView(view);
            addTab(tab);
        }
    }

    public void setIcon(List<Integer> icons) {
        this.icons = icons;
    }

    public void setTabTimes(List<String> tabTimes) {
        this.tabTimes = tabTimes;
    }

    public void setTabTxt(List<String> tabTxts) {
        this.tabTxts = tabTxts;
    }
}
