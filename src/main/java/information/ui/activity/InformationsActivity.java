/*
 * Screen listing health news by plate, one tab and one page per plate. onCreate links the
 * ViewPager to the TabLayout and asks PlateRequest for the plate list. handleServerError builds
 * the pages from the result, or shows the empty or failure state. The plate id in the first intent
 * extra decides which tab opens first. PageListener calls onSelected on each page as it becomes
 * current, so pages can react to being shown.
 */
package information.ui.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.lorleren.pat.R;

import information.net.res.InformationPlateRes;

import java.util.ArrayList;
import java.util.List;

import app.base.ActionBarBaseActivity;
import ui.adapter.MutablePagerAdapter;
import app.ui.base2.BasePage;

import information.news.net.PlateRequest;
import information.news.list.NewsListPage;

/**
 * Description:健康资讯
 */
public class InformationsActivity extends ActionBarBaseActivity {
    TabLayout tabLayout;
    ViewPager viewPager;

    private MutablePagerAdapter pagerAdapter;
    private PlateRequest presenter;
    /**
     * Plate to open first; if it matches no plate, the first tab opens.
     */
    private String plateId;

    @Override
    public void handleServerError(int successCode, Object data, String errMsg, String errDetail) {
        // 1: the plates have been loaded
        if (successCode != 1) {
            loadingFailed();
        } else {
            List<InformationPlateRes> plates = (List<InformationPlateRes>) data;

            // A null list counts as empty, so the empty view is shown rather than failing on
            // size().
            if (plates == null) {
                plates = new ArrayList<InformationPlateRes>();
            }

            if (plates.size() > 0) {
                setupPlates(plates);
            }

            // This runs on every successful reply, so the empty state is also cleared when plates
            // arrive.
            showEmpty(plates.size() == 0, true);

        }

        super.handleServerError(successCode, data, errMsg, errDetail);
    }

    @Override
    protected void onRetry() {
        presenter.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_informations, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "健康资讯");

        plateId = getStringExtra("arg0");

        tabLayout = (TabLayout) findViewById(R.id.view_pager_indicator);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.addOnPageChangeListener(new PageListener());

        presenter = new PlateRequest(this);

        onRetry();
    }

    public void setupPlates(List<InformationPlateRes> plates) {
        pagerAdapter = new MutablePagerAdapter();
        ArrayList<BasePage> pages = new ArrayList<BasePage>();
        ArrayList<String> titles = new ArrayList<String>();

        // i counts loop positions and index keeps the last position whose id equals plateId; for
        // plates a, b, c with plateId b, index ends as 1, and with no match it stays 0.
        int i = 0, index = 0;

        for (InformationPlateRes plate : plates) {
            if (plate.id.equals(plateId)) {
                index = i;
            }

            titles.add(plate.moduleName);
            pages.add(new NewsListPage(this, plate.id));
            i = i + 1;
        }

        // The adapter is attached and linked to the tabs before it has data, so
        // notifyDataSetChanged below is what fills in both the pages and the tab titles.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        pagerAdapter.setTitles(titles);
        pagerAdapter.setPages(pages);
        pagerAdapter.notifyDataSetChanged();

        // After moving to the preselected tab, its page is also told directly that it is selected,
        // so the first page shown gets onSelected just as later pages get it from PageListener.
        viewPager.setCurrentItem(index);
        ((BasePage) pagerAdapter.getPages().get(index)).onSelected(index);
    }

    /**
     * Only page selection is handled; the two scroll callbacks are left empty on purpose.
     */
    class PageListener implements ViewPager.OnPageChangeListener {
        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            // Pages are looked up by position in the adapter's list, which follows the same plate
            // order as the tabs built in setupPlates.
            BasePage page = (BasePage) pagerAdapter.getPages().get(position);
            page.onSelected(position);
        }
    }
}
