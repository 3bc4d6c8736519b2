/*
 * Shows a prescription screen with two tabs and a delivery bar above them. The tabs hold unpaid
 * own-expense and paid pages built from the "bean" patient and the "arg0" hospital id.
 * ShippingCountRequest fetches how many orders are being delivered. Response 300 stores that count
 * and redraws the bar. Outside code can shift the count through changeDistributingCount or fetch
 * it again through dispatchClick. The activity listens on the EventBus from onCreate until
 * onDestroy, and a matching SelectEvent reloads both pages.
 */
package mroom.ui.activity.prescription;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.base.ActionBarBaseActivity;
import ui.adapter.TitledPagerAdapter;
import app.ui.base2.BasePage;
import app.util.IntentUtil;

import java.util.ArrayList;

import modulebase.net.res.pat.IllPatRes;

import mroom.ui.activity.express.ExpressActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.resource2.DrawableRes;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import room.net.manager.prescription.ShippingCountRequest;
import app.registration.event.SelectEvent;
import app.prescription.DrugEvaluateFragment;
import app.prescription.PrescriptionFragment;

public class PrescriptionsActivity extends ActionBarBaseActivity {
    /**
     * Listed in the same order as the pages from createTabFragments: unpaid first, paid second.
     */
    private ArrayList<String> createTabTitles() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add("自费待支付");
        titles.add("已支付");
        return titles;
    }

    private IllPatRes patRes;

    /**
     * Also stores the patient in patRes, which the delivery-bar click later passes to
     * ExpressActivity. Both pages get the same patient and hospital id, and only the second also
     * receives this activity.
     */
    private ArrayList<BasePage> createTabFragments() {
        patRes = (IllPatRes) getSerializableExtra("bean");
        String hospitalId = getStringExtra("arg0");
        ArrayList<BasePage> pages = new ArrayList<>();
        pages.add(new DrugEvaluateFragment(this, patRes, hospitalId, ""));
        pages.add(new PrescriptionFragment(this, patRes, hospitalId, "", this));
        return pages;
    }

    private TitledPagerAdapter pagerAdapter;
    ShippingCountRequest distributionPresenter;
    private TextView distributionTextView;
    private ImageView distributionImageView;
    /**
     * Number of orders being delivered. changeDistributingCount never lets it fall below zero.
     */
    private int distributingCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescriptions, true);
        setBarText(1, "处方检查");
        showBackButton();
        setDarkBarStyle();
        findViewById(IdRes.prescription_distribution_rl).setOnClickListener(this);
        distributionTextView = (TextView) findViewById(IdRes.prescription_distribution_tv);
        distributionImageView = (ImageView) findViewById(IdRes.prescription_distribution_iv);
        TabLayout tabLayout = (TabLayout) findViewById(IdRes.view_pager_indicator);
        ViewPager viewPager = (ViewPager) findViewById(IdRes.view_pager);
        pagerAdapter = new TitledPagerAdapter(createTabFragments(), createTabTitles());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        distributionPresenter = new ShippingCountRequest(this);
        EventBus.getDefault().register(this);
        doRequest();
    }

    private void refreshDistributionCount() {
        // Zero shows the record icon and 药品配送记录. Any other count shows the active icon, so a count
        // of 3 reads 您有3个订单正在配送中.
        if (distributingCount == 0) {
            distributionImageView.setImageResource(DrawableRes.prescription_distribution_record);
            distributionTextView.setText("药品配送记录");
        } else {
            distributionImageView.setImageResource(DrawableRes.prescription_distribution);
            distributionTextView.setText("您有" + distributingCount + "个订单正在配送中");
        }
    }

    @Override
    public void handleServerError(int what, Object object, String url, String message) {
        switch (what) {
            // 300 carries the count as an Integer. A null object keeps the previous count and
            // text. 301 marks loading as failed.
            case 300:
                hideLoading();
                if (object != null) {
                    distributingCount = (Integer) object;
                    refreshDistributionCount();
                }
                break;
            case 301:
                loadingFailed();
                break;
        }
        super.handleServerError(what, object, url, message);
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == IdRes.prescription_distribution_rl) {
            IntentUtil.startActivityWithBundle(ExpressActivity.class, patRes);
        }
    }

    @Override
    protected void doRequest() {
        distributionPresenter.execute();
    }

    /**
     * Adds delta and clamps at zero. With 1 order in delivery, a delta of -2 gives -1, which is
     * stored as 0, so the bar goes back to the record text.
     */
    public void changeDistributingCount(int delta) {
        distributingCount += delta;
        if (distributingCount < 0) {
            distributingCount = 0;
        }
        refreshDistributionCount();
    }

    /**
     * The position is not used. Every call just fetches the count again.
     */
    public void dispatchClick(int position) {
        doRequest();
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate, so the bus no longer delivers events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(SelectEvent event) {
        if (!event.toCompareTag(PrescriptionsActivity.class.getName())) {
            return;
        }
        // Only events tagged for this class with index 1 act, and they make both pages load their
        // data again.
        if (event.index == 1) {
            pagerAdapter.pages.get(0).loadData();
            pagerAdapter.pages.get(1).loadData();
        }
    }
}
