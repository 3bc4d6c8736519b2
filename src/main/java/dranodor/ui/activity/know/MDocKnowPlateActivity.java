/*
 * Shows knowledge entries in tabs, one tab per module. onCreate links a TabLayout to a ViewPager
 * backed by TitledPagerAdapter, then onRetry runs PlateListRequest. Reply 3 builds one
 * KnowListFragment per module, behind a leading "推荐" tab, and opens the tab whose id matches the
 * "arg0" extra. Switching pages stops the shared audio player and tells the newly shown page that
 * it is selected.
 */
package dranodor.ui.activity.know;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import dranodor.R;
import app.knowledge.PlateListRequest;
import dranodor.net.res.know.DocKnowPlateRes;
import dranodor.ui.pages.KnowListFragment;

import ui.adapter.TitledPagerAdapter;
import app.base.ActionBarBaseActivity;
import app.ui.base2.BasePage;
import app.util.IntentUtil;

import app.media.player.ActivityStack;

/**
 * desc:名医百科知道列表
 */
public class MDocKnowPlateActivity extends ActionBarBaseActivity {

    private TabLayout tabLayout;

    private ViewPager viewPager;

    private TitledPagerAdapter pagerAdapter;

    private PlateListRequest presenter;

    //默认的moudleId
    private String selectedId;

    @Override
    public void handleServerError(int requestId, Object data, String url, String msg) {
        switch (requestId) {
            // A null list is treated as empty. Emptiness is measured before fillTabs adds the "推荐"
            // tab, so the empty view reflects only what the server returned.
            case 3: {
                List<DocKnowPlateRes> list = (List<DocKnowPlateRes>) data;
                if (list == null) list = new ArrayList<>();
                boolean empty = list.size() == 0;
                fillTabs(list);
                showEmpty(empty, true);
                break;
            }
            case 4:
                loadingFailed();
                break;
        }
        super.handleServerError(requestId, data, url, msg);
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == R.id.know_search_rl) {
            IntentUtil.startActivity(MDocKnowSearchActivity.class);
        }
    }

    @Override
    public void onRetry() {
        presenter.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mdoc_activity_know_plate, true);
        setDarkBarStyle();
        showBackButton();

        setBarText(1, "医生知道");

        selectedId = getStringExtra("arg0");
        tabLayout = (TabLayout) findViewById(R.id.view_pager_indicator);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        findViewById(R.id.know_search_rl).setOnClickListener(this);

        pagerAdapter = new TitledPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        tabLayout.setupWithViewPager(viewPager);

        presenter = new PlateListRequest(this);
        onRetry();
    }

    /**
     * The extra "推荐" tab has a null id, which is compared as "" but passed to its fragment as
     * null. selectPos starts at 0, and if several ids match, the last match wins. For example,
     * with modules A (id "5") and B (id "7") and selectedId "7", the list becomes [推荐, A, B] and
     * selectPos becomes 2.
     */
    private void fillTabs(List<DocKnowPlateRes> list) {
        DocKnowPlateRes doc = new DocKnowPlateRes();
        doc.moduleName = "推荐";
        list.add(0, doc);

        ArrayList<BasePage> pages = new ArrayList<>();
        ArrayList<String> tabs = new ArrayList<>();
        int selectPos = 0;
        for (int i = 0; i < list.size(); i++) {
            DocKnowPlateRes plate = list.get(i);
            String moudleId = plate.id == null ? "" : plate.id;
            if (moudleId.equals(selectedId)) {
                selectPos = i;
            }
            pages.add(new KnowListFragment(this, 2, plate.id));
            tabs.add(plate.moduleName);
        }
        pagerAdapter.setPagesAndTitles(pages, tabs);
        viewPager.setCurrentItem(selectPos);
        // onSelected is called directly so the first page is activated even when ViewPager fires
        // no page-change callback, as can happen when the chosen index is already the current
        // item.
        pagerAdapter.pages.get(selectPos).onSelected(selectPos);
    }


    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Audio from the previous tab is stopped before the new page is told it is selected.
            ActivityStack.getInstance().stop();
            pagerAdapter.pages.get(position).onSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

}
