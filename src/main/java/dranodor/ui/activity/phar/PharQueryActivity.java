/*
 * Medication consultation screen: onCreate sets the nurse query layout, bar style, back button and
 * title, then hands the page list to an ImagePagerAdapter on a pager that does not slide.
 */
package dranodor.ui.activity.phar;

import android.os.Bundle;
import android.view.View;

import com.library.baseui.view.page.ViewPagerNotSlide;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.doc.consult2.DocSearchView;
import app.base.ActionBarBaseActivity;
import ui.adapter.ImagePagerAdapter;
import app.ui.base2.BasePage;
import lib.tools.android.data.format.NumberUtil;

/**
 * 用药查询
 */
public class PharQueryActivity extends ActionBarBaseActivity {
    private ViewPagerNotSlide viewPager;
    private ImagePagerAdapter pagerAdapter;


    /**
     * Builds the pager's pages; the list holds exactly one DocSearchView bound to this activity.
     */
    private ArrayList<BasePage> createFragments() {
        ArrayList<BasePage> pages = new ArrayList<>();
        DocSearchView queryPage = new DocSearchView(this);
        pages.add(queryPage);
        return pages;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case ViewIds.tv_next:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_query);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "用药咨询");

        // The pager comes from the layout set just above, so this lookup has to follow
        // setContentView.
        viewPager = (ViewPagerNotSlide) findViewById(ViewIds.vp);
        pagerAdapter = new ImagePagerAdapter(createFragments());
        viewPager.setAdapter(pagerAdapter);

        String arg0 = getStringExtra("arg0");
        NumberUtil.parseInt(arg0, 0);
    }
}
