/*
 * Hosts three pages in a pager that does not swipe, under the tab bar from TabActivity, and opens
 * on the tab index passed as "arg0". Each tab change moves the pager and runs doRequest. doRequest
 * refreshes the unread badge and calls onResume on every page, not only the visible one. The pages
 * are destroyed along with the activity.
 */
package dranodor.ui.activity.doc;

import android.os.Bundle;

import app.msg.MsgNewManager;
import ui.adapter.ImagePagerAdapter;
import app.ui.base2.BasePage;

import com.library.baseui.view.page.ViewPagerNotSlide;

import lib.tools.android.data.format.NumberUtil;

import docapp.R;
import app.doc.ui.TabActivity;
import app.doc.consult2.ConsultChoicePage;
import app.doc.consult2.ConsultMePage;
import app.doc.consult2.DeptDocQueryView;

import java.util.ArrayList;

public class MDocQueryActivity extends TabActivity {

    ViewPagerNotSlide viewPager;
    private ImagePagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdoc_query);
        showBackButton();

        viewPager = findViewById(R.id.vp);
        adapter = new ImagePagerAdapter(createFragments());
        viewPager.setAdapter(adapter);
        // "arg0" is parsed as an int with 0 as the fallback, so a missing or non-numeric extra
        // opens the first page. Valid indexes are 0 to 2, in the order createFragments adds the
        // pages.
        selectTab(NumberUtil.parseInt(getStringExtra("arg0"), 0));
    }

    /**
     * List order fixes each page's tab index: 0, 1 and 2 as added below.
     */
    private ArrayList<BasePage> createFragments() {

        ArrayList<BasePage> pages = new ArrayList<>();

        pages.add(new DeptDocQueryView(this));

        pages.add(new ConsultChoicePage(this));

        pages.add(new ConsultMePage(this));

        return pages;
    }

    @Override
    protected void onTabChanged(int position) {
        viewPager.setCurrentItem(position,true);
        doRequest();
    }


    @Override
    protected void onDestroy() {
        // Each page's onDestroy runs before the activity's own teardown in super.onDestroy.
        ArrayList<BasePage> pages=adapter.pages;
        for (int i=0;i<pages.size();i++){
            pages.get(i).onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void doRequest() {
        refreshUnreadCount();

        ArrayList<BasePage> pages=adapter.pages;
        for (int i=0;i<pages.size();i++){
            pages.get(i).onResume();
        }
    }

    public void refreshUnreadCount() {
        // While no login is seen (loginChanged false), the badge is left untouched.
        if (!loginChanged){
            return;
        }

        setUnreadCount(MsgNewManager.getRecord().getUnReadCount());
    }

}
