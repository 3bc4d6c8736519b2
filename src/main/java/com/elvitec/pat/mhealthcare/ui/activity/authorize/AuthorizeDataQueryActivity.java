/*
 * Shows the authorization lists on a two-page pager that the two tab headers switch. The pages are
 * fixed when the screen is built: index 0 is the MineAuthorizedFragment page behind the pending
 * tab, and index 1 is the OwnersAuthorizedFragment page behind the authorized tab. Each tab click
 * recolors both labels and backgrounds and moves the pager to the matching page. The screen opens
 * on the authorized page.
 */
package com.elvitec.pat.mhealthcare.ui.activity.authorize;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.base.ActionBarBaseActivity;
import ui.adapter.ImagePagerAdapter;
import app.ui.base2.BasePage;
import app.drawable.ColorIds;
import app.drawable.DrawableResources;
import com.lorleren.pat.R;
import app.authorize.list.MineAuthorizedFragment;
import app.authorize.list.OwnersAuthorizedFragment;

import com.library.baseui.view.page.ViewPagerNotSlide;

import java.util.ArrayList;

public class AuthorizeDataQueryActivity extends ActionBarBaseActivity {
    private ViewPagerNotSlide viewPager;
    private ImagePagerAdapter pagerAdapter;
    private TextView authorizedText;
    private TextView authorizingText;
    private View authorizedLine;
    private View authorizingLine;
    private ArrayList pageList;
    private OwnersAuthorizedFragment authorizedFragment;
    private MineAuthorizedFragment authorizingFragment;
    private View authorizedTab;//已授权
    private View authorizingTab;//待处理

    /**
     * Page order matters: showAuthorizingPage selects item 0 and showAuthorizedPage item 1, so
     * reordering the adds swaps what each tab shows.
     */
    private ArrayList<BasePage> createPages() {
        pageList = new ArrayList<>();
        authorizingFragment = new MineAuthorizedFragment(this);
        authorizingFragment.setActivity(this);
        pageList.add(authorizingFragment);

        authorizedFragment = new OwnersAuthorizedFragment(this);
        authorizedFragment.setActivity(this);
        pageList.add(authorizedFragment);
        return pageList;
    }

    private void initViews() {
        viewPager = (ViewPagerNotSlide) this.findViewById(R.id.vp);
        pagerAdapter = new ImagePagerAdapter(createPages());
        viewPager.setAdapter(pagerAdapter);
        authorizedTab = findViewById(R.id.rl_authorized);
        authorizedTab.setOnClickListener(this);
        authorizingTab = findViewById(R.id.rl_authorizing);
        authorizingTab.setOnClickListener(this);
        authorizedText = (TextView) findViewById(R.id.tv_authorized);
        authorizedLine = findViewById(R.id.view_authorized);
        authorizingLine = findViewById(R.id.view_authorizing);
        authorizingText = (TextView) findViewById(R.id.tv_authorizing);
        // Runs last because it uses the label and tab views found just above; called any earlier,
        // it would read null fields.
        showAuthorizedPage();
    }

    private void showAuthorizingPage() {
        authorizingText.setTextColor(ContextCompat.getColor(this.currentActivity, ColorIds.green_1a));
        authorizedText.setTextColor(ContextCompat.getColor(this.currentActivity, ColorIds.black33));
        // The selected tab gets the gray rounded shape and a green label, the other the white
        // shape and a dark label; showAuthorizedPage mirrors this.
        authorizingTab.setBackgroundResource(DrawableResources.shape_coner_5_gray_f0);
        authorizedTab.setBackgroundResource(DrawableResources.shape_radius_10_white);
        viewPager.setCurrentItem(0);
    }

    private void showAuthorizedPage() {
        authorizedText.setTextColor(ContextCompat.getColor(this.currentActivity, ColorIds.green_1a));
        authorizingText.setTextColor(ContextCompat.getColor(this.currentActivity, ColorIds.black33));
        authorizingTab.setBackgroundResource(DrawableResources.shape_radius_10_white);
        authorizedTab.setBackgroundResource(DrawableResources.shape_coner_5_gray_f0);
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.rl_authorized) {
            showAuthorizedPage();
        } else if (vid == R.id.rl_authorizing) {
            showAuthorizingPage();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorize_data_query);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "授权信息查看");
        // initViews needs the layout set above, since it looks up every view by id.
        initViews();

    }
}
