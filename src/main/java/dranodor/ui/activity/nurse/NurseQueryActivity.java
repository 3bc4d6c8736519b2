/*
 * Hosts a nursing consultation list as the single page of a pager, built as a MajorDocQueryView
 * from the "arg0" query type. The type "111" replaces the default title.
 */
package dranodor.ui.activity.nurse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.library.baseui.view.page.ViewPagerNotSlide;

import java.util.ArrayList;
import java.util.Map;

import app.base.ActionBarBaseActivity;
import ui.adapter.ImagePagerAdapter;
import app.ui.base2.BasePage;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.doc.consult2.MajorDocQueryView;

public class NurseQueryActivity extends ActionBarBaseActivity {


    private ViewPagerNotSlide viewPager;
    private ImagePagerAdapter pagerAdapter;


    private ArrayList<Map<String, String>> filters = new ArrayList<>();
    public String queryType="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_query);

        showBackButton();
        setDarkBarStyle();
        setBarText(1, "护理咨询");

        // Must be read before createFragments, which passes it to the page both in the constructor
        // and through setType.
        queryType =getStringExtra("arg0");
        if(TextUtils.equals("111",queryType)){

            setBarText(1, "安心母婴");
        }

        viewPager = (ViewPagerNotSlide) findViewById(ViewIds.vp);
        pagerAdapter = new ImagePagerAdapter(createFragments());
        viewPager.setAdapter(pagerAdapter);

    }

    private ArrayList<BasePage> createFragments() {
        ArrayList<BasePage> fragments = new ArrayList<>();

        MajorDocQueryView nurseFragment = new MajorDocQueryView(this,queryType);
        nurseFragment.setType(queryType);
        fragments.add(nurseFragment);


        return fragments;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == ViewIds.tv_next) {
        }

    }
}
