/*
 * Home screen of the online clinic. It shows a collapsing header with a banner and department
 * picker, an eight-page pager of doctor lists for today and the next seven days, and a card for
 * the user's current online appointment. Results from the index loader, ad loader, call-number
 * task and other requests all come back through handleServerError, where the load type picks the
 * branch. Index data (310) fills the appointment card, whose state may start the call-number task
 * (900). Load type 2328 and a matching BespeakListEvent both rerun the index load. Most taps pass
 * through a login gate in handleClick.
 */
package mroom.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.library.baseui.view.page.ViewPagerNotSlide;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import modulebase.ui.view.bar.AppBarLayoutCustom;

import mroom.net.res.account.IndexDataVO;
import mroom.net.res.order.GhBespeakList;
import mroom.net.res.order.OrderCallNumber;
import dranodor.net.res.department.DeptsMinorRes;
import mroom.net.res.video.VideoInfo;
import dranodor.ui.activity.doc.MDocSearchActivity;
import mroom.ui.activity.order.MRoomOrderActivity;
import mroom.ui.activity.order.MRoomOrderDetailActivity;
import mroom.ui.activity.order.MRoomWaitActivity;
import mroom.ui.activity.prescription.PrescriptionPatActivity;
import mroom.ui.view.MRoomBannerRl;
import mroom.ui.view.MRoomTab;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.SimpleClickActivity;
import ui.adapter.ImagePagerAdapter;
import app.ui.dialog.ConfirmDialog;
import app.ui.base2.BasePage;
import app.util.IntentUtil;
import app.util.PrefsStore;
import app.util.ToastUtil;
import frame.lib.base.util.date.DateDiffUtil;
import lib.common.base.util.date.DateUtil;
import lib.common.util.text.format.SpanUtil;
import app.video.launch.VideoLauncher;
import app.video.engine.VideoManager;
import app.resource2.ColorRes;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.home.request.HomeAdLoader;
import app.home.request.IndexDataLoader;
import app.order3.CancelOrderTask;
import app.order3.OrderCallNumberTask;
import app.registration.event.BespeakListEvent;
import app.register2.RegisterDoctorFragment;
import app.ui.popup.DeptSelectPopup;

public class MRoomHomeActivity extends SimpleClickActivity {

    private SwipeRefreshLayout refreshLayout;
    /**
     * False until the first app bar callback, which sets it so that the scrim animation and colour
     * are set only once.
     */
    private boolean appBarExpanded;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayoutCustom appBarLayout;
    private TextView deptsTv;
    private MRoomBannerRl bannerRl;
    private ViewPagerNotSlide viewPager;
    private TextView orderTimeTv, videoTestTv;
    private TextView orderDeptTv, makeTimeTv, orderPatTv, orderChargeTv;
    private View orderCard, videoCard, cancelCard;
    private ImagePagerAdapter pagerAdapter;
    private String currentDate; // 当日日期
    private IndexDataLoader homePresenter;
    private CancelOrderTask bespeakPresenter;
    private DeptsMinorRes deptsMinor;
    private OrderCallNumberTask orderStatusPresenter;
    /**
     * Created on the first tap of the department view and reused afterwards; its result arrives in
     * onCallback.
     */
    private DeptSelectPopup deptPicker;
    /**
     * Appointment from the latest index result. A null value hides the card; the card, cancel and
     * wait actions all read this field.
     */
    private GhBespeakList onlineOutpatient;
    /**
     * Built on first use by showCancelDialog; its button result comes back in onCallbackStrings.
     */
    private ConfirmDialog cancelDialog;
    private TextView titleTv;// 标题
    private ImageView backIv;

    /**
     * 取消预约
     */
    private void showCancelDialog() {
        // The dialog is built once, with this activity as its listener, and reused for later
        // cancel taps.
        if (cancelDialog == null) {
            cancelDialog = new ConfirmDialog(this);
            cancelDialog.setListener(this);
            cancelDialog.setContent("取消预约", "取消预约后无法撤销。如有退费将会在10个工作日内退回您的支付账户。",
                    "我再想想", "确定取消");
            cancelDialog.setContentGravity(Gravity.CENTER);
            cancelDialog.setContentColor(0xFF666666);
            cancelDialog.setButtonColors(0xFF999999, 0xFFFF4859);
        }

        cancelDialog.show();
    }

    // 在线门诊
    private void refreshOrderCard() {
        if (onlineOutpatient == null) {
            orderCard.setVisibility(View.GONE);
            return;
        }

        orderCard.setVisibility(View.VISIBLE);

        // A null doctor name becomes empty, so the line does not show the text "null" from string
        // concatenation.
        String yszc = onlineOutpatient.getYsmc();
        if (yszc == null) {
            yszc = "";
        }

        String dept = onlineOutpatient.GetKsmc() + "    " + yszc;
        orderDeptTv.setText(dept);

        String date = DateUtil.format(new Date(), DateUtil.DATE_FORMAT);

        String reserveType = onlineOutpatient.getTime(date) + "  " + onlineOutpatient.getYyxh() + "号    (约" + onlineOutpatient.getHysj() + ")";
        makeTimeTv.setText(reserveType);
        orderPatTv.setText("就诊人：" + onlineOutpatient.getPatInfo());
        orderChargeTv.setText("挂号费：" + SpanUtil.format(onlineOutpatient.getGhf()));

        // All four state views are hidden first so that only the current state's views show. State
        // 1 shows the device test link and a selected cancel card. State 6 shows the wait card and
        // asks for the queue number. Any other state shows none of them.
        videoTestTv.setVisibility(View.GONE);
        orderTimeTv.setVisibility(View.GONE);
        videoCard.setVisibility(View.GONE);
        cancelCard.setVisibility(View.GONE);
        switch (onlineOutpatient.getOrderSateType()) {
            case 1:
                videoTestTv.setVisibility(View.VISIBLE);
                cancelCard.setVisibility(View.VISIBLE);
                cancelCard.setSelected(true);
                break;
            case 6:
                videoCard.setVisibility(View.VISIBLE);
                // 获取排队号
                orderStatusPresenter.setOnlineOutpatientIds(new String[]{onlineOutpatient.ddid});
                // The call-number result returns as load type 900, which shows orderTimeTv with
                // the called number.
                orderStatusPresenter.execute();
                break;
        }
    }

    /**
     * Rebuilds all pages and tabs. Page 0 is today, with flag 1 and a month-day date; pages 1 to 7
     * follow, with flag 2 and a full date. Each page receives the department filter held at build
     * time. The tab texts get eight labels, but the tab times get only seven, one per following
     * day.
     */
    private void initDatePager() {
        // Stored so that onResume can tell when the day has changed.
        currentDate = DateUtil.format(new Date(), DateUtil.DATE_FORMAT);// 当日日期
        String date = DateUtil.format(new Date(), DateUtil.monthDayPattern);

        ArrayList<BasePage> pages = new ArrayList<>();

        // 第一页 默认当日
        RegisterDoctorFragment pager = new RegisterDoctorFragment(this, 0, date, 1, deptsMinor);
        pages.add(pager);

        ArrayList<String> txtList = new ArrayList<>();
        ArrayList<String> timeList = new ArrayList<>();

        txtList.add("当日\n" + date);

        for (int i = 1; i < 8; i++) {
            Date time = DateDiffUtil.getDateAfter(i);

            txtList.add("星期" + DateDiffUtil.getWeekName(time));
            timeList.add(DateUtil.format(time, DateUtil.monthDayPattern));

            String reservationTime = DateUtil.format(time, DateUtil.DATE_FORMAT);

            pages.add(new RegisterDoctorFragment(this, i, reservationTime, 2, deptsMinor));
        }

        pagerAdapter = new ImagePagerAdapter(pages);
        viewPager.setAdapter(pagerAdapter);

        MRoomTab viewPagerIndicator = findViewById(IdRes.view_pager_indicator);
        viewPagerIndicator.setTabTxt(txtList);
        viewPagerIndicator.setTabTimes(timeList);
        viewPagerIndicator.setupWithViewPager(viewPager);
        viewPagerIndicator.reloadTabs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(BespeakListEvent event) {
        if (!event.toCompareTag(MRoomHomeActivity.class.getName())) return;

        onRetry();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("mtest ","hofn ");
        setContentView(R.layout.mroom_activity_homme, true);

        findViewById(IdRes.main_make_tv).setOnClickListener(this);
        findViewById(IdRes.main_treat_tv).setOnClickListener(this);
        findViewById(IdRes.main_me_tv).setOnClickListener(this);
        findViewById(IdRes.main_doc_pipe_et).setOnClickListener(this);

        orderCard = findViewById(IdRes.order_card);
        orderCard.setOnClickListener(this);
        backIv = findViewById(IdRes.room_back_iv);
        backIv.setOnClickListener(this);
        backIv.setVisibility(View.VISIBLE);

        orderTimeTv = findViewById(IdRes.order_time_tv);

        videoTestTv = findViewById(IdRes.order_video_test_tv);
        videoTestTv.setOnClickListener(this);

        videoCard = findViewById(IdRes.order_video_card);
        videoCard.setOnClickListener(this);

        cancelCard = findViewById(IdRes.order_cancel_card);
        cancelCard.setOnClickListener(this);

        orderDeptTv = findViewById(IdRes.order_dept_tv);
        makeTimeTv = findViewById(IdRes.order_make_time_tv);
        orderPatTv = findViewById(IdRes.order_pat_tv);
        orderChargeTv = findViewById(IdRes.order_charge_tv);

        bannerRl = findViewById(IdRes.banner_rl);

        deptsTv = findViewById(IdRes.depts_tv);
        deptsTv.setOnClickListener(this);

        collapsingToolbar = findViewById(IdRes.collapsing_tool);

        titleTv = findViewById(IdRes.main_title_tv);

        viewPager = findViewById(IdRes.view_pager);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        appBarLayout = findViewById(IdRes.bar_layout);

        refreshLayout = findViewById(IdRes.sr);
        refreshLayout.setOnRefreshListener(new RefreshListener());

        appBarLayout.setAppBarChangeListener(new AppBarOffsetListener());

        homePresenter = new IndexDataLoader(this);
        bannerRl.setSwipeLayout(refreshLayout);
        setRefreshLayout(refreshLayout);

        // The card stays hidden until an index result (310) supplies an appointment.
        orderCard.setVisibility(View.GONE);

        initDatePager();

        // Shows ads cached in prefs by an earlier run, if any, before the ad loader answers.
        updateAdData(null);

        new HomeAdLoader(this).execute();

        // Created before onRetry, so refreshOrderCard can use it once index data returns.
        orderStatusPresenter = new OrderCallNumberTask(this);

        onRetry();

        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 页面选中
    public void onPageSelected(int position) {
        BasePage basePage = pagerAdapter.pages.get(position);
        basePage.onSelected(position);
    }

    // 日期变化后重建日期页
    @Override
    protected void onResume() {
        super.onResume();
        String date = DateUtil.format(new Date(), DateUtil.DATE_FORMAT);
        // currentDate is set in initDatePager. If the screen is opened on one day and resumed
        // after midnight, the two strings differ and the pager is rebuilt.
        if (!TextUtils.isEmpty(currentDate) && !currentDate.equals(date)) {
            initDatePager();
        }
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            MRoomHomeActivity.this.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            MRoomHomeActivity.this.onRetry();

            int currentItem = viewPager.getCurrentItem();
            pagerAdapter.pages.get(currentItem).loadData();
        }
    }

    class AppBarOffsetListener implements AppBarLayoutCustom.AppBarChangeListener {

        @Override
        public void onStateChanged(AppBarLayout appBarLayout, int state, int verticalOffset, int totalScrollRange) {
            // Only the first callback sets the 200 ms scrim duration and the primary colour.
            if (!appBarExpanded) {
                appBarExpanded = true;

                collapsingToolbar.setScrimAnimationDuration(200);

                collapsingToolbar.setContentScrimResource(ColorRes.colorPrimary);
            }

            // With a scroll range of 300 and a title height of 60: an offset of -100 leaves delta
            // 200, so ratio is 0 and the title is hidden. An offset of -270 leaves delta 30, so
            // ratio is 1 - 30/60 = 0.5. Full collapse leaves delta 0, so ratio is 1.
            float ratio = Math.abs(verticalOffset) / (float) totalScrollRange;
            // Pull to refresh works only in app bar state 1.
            refreshLayout.setEnabled(state == 1);

            int delta = totalScrollRange - Math.abs(verticalOffset);

            int titleH = titleTv.getHeight();

            // 距离头部大于标题高度 不需要显示标题
            if (delta > titleH) {
                ratio = 0;
            }

            // 在此基础上再次处理
            if (titleH == 0) {
                return;
            }
            if (delta < titleH) {
                ratio = 1 - delta / (float) titleH;
            }

            titleTv.setAlpha(ratio);
        }
    }

    public DeptsMinorRes getDeptsMinor() {
        return deptsMinor;
    }

    @Override
    public void handleServerError(int loadType, Object obj, String errorType, String msg) {
        switch (loadType) {
            case 310:
                // A 310 result is cast to IndexDataVO; a null appointment in it hides the card.
                onlineOutpatient = ((IndexDataVO) obj).onlineOutpatient;

                refreshOrderCard();
                hideLoading();
                break;
            case 3:
                // 广告位
                List adsettings = (List) obj;
                // A null ad list becomes empty, so the banner is cleared and an empty list is
                // cached.
                if (adsettings == null) {
                    adsettings = new ArrayList<>();
                }

                IndexDataVO data = new IndexDataVO();
                data.adsettings = adsettings;
                updateAdData(data);

                // Cached so that updateAdData(null) can show these ads on the next launch.
                PrefsStore.writeObject(data, PrefsStore.keyRoomHomeData);
                break;
            case 900:
                List<OrderCallNumber> result = (List<OrderCallNumber>) obj;
                // Only the first entry is used. An empty or null list leaves orderTimeTv as it
                // was.
                if (result != null && result.size() != 0) {
                    OrderCallNumber orderCallNumber = result.get(0);
                    String s = "已叫到" + orderCallNumber.callingNo + "号";
                    orderTimeTv.setText(s);
                    orderTimeTv.setVisibility(View.VISIBLE);
                }
                break;
            case 54564:
                VideoInfo videoInfo = (VideoInfo) obj;
                if (videoInfo != null) {
                    // The returned room number and msg are handed to the video manager to join the
                    // meeting.
                    VideoManager.getInstance(getApplication()).joinMeetingWithTarget(this, videoInfo.room.roomNo, msg);
                }
                break;
            case 2328:
                // Reloads the index, then replaces errorType with a success text before it reaches
                // super.
                onRetry();
                errorType = "取消成功";
                break;
            default:
                // Any other load type is treated as a failed load.
                loadingFailed();
                break;
        }

        dismissLoading();
        refreshLayout.setRefreshing(false);

        super.handleServerError(loadType, obj, errorType, "");
    }

    @Override
    protected void onItemClick(int id) {
        if (id == IdRes.depts_tv) {
            if (deptPicker == null) {
                deptPicker = new DeptSelectPopup(this);
                deptPicker.setCallback(this);
            }

            deptPicker.show(Gravity.BOTTOM);
        } else if (id == IdRes.room_back_iv) {
            onBackPressed();
        } else {
            handleClick(id);
        }
    }

    @Override
    protected void onRetry() {
        homePresenter.execute();
    }

    /**
     * 更新广告位
     */
    private void updateAdData(IndexDataVO data) {
        // When no data is passed, the copy cached in prefs is used. If there is none, nothing
        // changes.
        if (data == null) {
            data = (IndexDataVO) PrefsStore.readObject(PrefsStore.keyRoomHomeData);
        }
        if (data == null) return;

        // 在线门诊
        if (!loginChanged) {
            hideLoading();
        }

        // 广告位
        bannerRl.setData(data.adsettings);
    }

    private void handleClick(int id) {
        // While loginChanged is false, every id below opens the login screen and shows a toast
        // instead of its own target.
        if (!loginChanged) {
            IntentUtil.startActivity(UserManager.getActivityClass("MAccountLoginActivity"));
            ToastUtil.showToast("请先登录");
            return;
        }

        if (id == IdRes.main_doc_pipe_et) {
            // 医生搜索
            IntentUtil.startActivity(MDocSearchActivity.class);
        } else if (id == IdRes.main_make_tv) {
            // 预约
            IntentUtil.startActivity(MRoomOrderActivity.class);
        } else if (id == IdRes.main_treat_tv) {
            // 处方
            IntentUtil.startActivity(PrescriptionPatActivity.class);
        } else if (id == IdRes.main_me_tv) {
            // 我的
            IntentUtil.startActivity(UserManager.getActivityClass("MainActivity"), "3");
            this.finish();
        } else if (id == IdRes.order_card) {
            // 订单
            IntentUtil.startActivityWithBundle(MRoomOrderDetailActivity.class, onlineOutpatient);
        } else if (id == IdRes.order_cancel_card) {
            // 取消订单
            showCancelDialog();
        } else if (id == IdRes.order_video_card) {
            // 候诊
            IntentUtil.startActivityWithBundle(MRoomWaitActivity.class, onlineOutpatient);
        } else if (id == IdRes.order_video_test_tv) {
            // 视频设备调试
            VideoLauncher.startVideoActivity();
        }
    }

    @Override
    public void onCallbackStrings(int intent, int action, String... params) {
        super.onCallbackStrings(intent, action, params);

        cancelDialog.dismiss();
        if (action != 1) {
            if (bespeakPresenter == null) {
                // Created on the first cancel and reused for later ones.
                bespeakPresenter = new CancelOrderTask(this);
            }
            // 取消门诊
            bespeakPresenter.setRegCancel(onlineOutpatient.isTodayRegistration());
            bespeakPresenter.setParams(onlineOutpatient.yyid, onlineOutpatient.jzkh, onlineOutpatient.ddid, onlineOutpatient.qhmm, onlineOutpatient.jzrq);

            bespeakPresenter.execute(onlineOutpatient.ddid);
            showLoadingDialog();
        }
    }

    @Override
    public void onCallback(int intent, int action, Object object) {
        // 部门选择回调
        if (action == 0) {
            // Action 0 gives a plain label and clears the department filter. Action 1 gives a
            // department result, which becomes the filter returned by getDeptsMinor.
            deptsTv.setText((String) object);
            deptsMinor = null;
        } else if (action == 1) {
            DeptsMinorRes res = (DeptsMinorRes) object;
            deptsTv.setText(res.deptName);
            deptsMinor = res;
        }

        deptPicker.dismiss();

        // Runs the current page's onSelected again after the filter changes; the pages themselves
        // are not rebuilt.
        onPageSelected(viewPager.getCurrentItem());
    }
}
