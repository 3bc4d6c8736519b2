/*
 * Tag picker popup. Tapping a tab or the all button dismisses it and reports through
 * listener.onSelect with code 101: the tab index for a tab, or -1 for the all button.
 */
package app.consult.popup;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import dranodor.ui.view.TabsLayout;

import app.popup4.BasePopup;
import com.lorleren.pat.R;
import app.res9.ViewIds;

/**
 * 标签选择
 *
 */
public class ModuleChooserPopup extends BasePopup {
    private TabsLayout tabsLayout;

    public ModuleChooserPopup(Activity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        listener.onSelect(101, -1, "");
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_tabs);
        tabsLayout = (TabsLayout) findView(ViewIds.tab_layout);
        // 自定义tab
        tabsLayout.setOnTabClickListener(new TabClickListener());
        findView(ViewIds.tabs_all_tv).setOnClickListener(this);
    }

    /**
     * A null list is replaced and an empty one gets a single blank tab, so the layout never
     * receives zero tabs. When the caller's list is empty, the blank entry is added to that same
     * list.
     */
    public void setTabs(List<String> tabs) {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        if (tabs.size() == 0) {
            tabs.add("");
        }
        tabsLayout.setTabs(tabs);
    }

    class TabClickListener implements TabsLayout.OnTabClickListener {
        @Override
        public void onTabClick(int index) {
            dismiss();
            listener.onSelect(101, index, "");
        }
    }
}
