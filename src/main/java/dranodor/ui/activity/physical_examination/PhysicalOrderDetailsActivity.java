/*
 * Shows one interpretation order, identified by the "arg0" extra, and offers the next action for
 * its status. loadDetails runs OrderDetailTask, and its result reaches OrderDetailsCallback. It
 * runs on create and again on every MessageEvent2 while the activity is registered. The pay button
 * reads the loaded order's status and opens either the pay screen or the evaluation screen.
 * startCountDown and formatCountdown give callers a one-second countdown, and the timer is
 * cancelled when the activity is destroyed.
 */
package dranodor.ui.activity.physical_examination;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.exam.net.OrderDetailTask;
import consult.event.MessageEvent2;
import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;
import dranodor.net.req.physical_examination.PhysicalExaminationSaveOrderReq;
import dranodor.net.res.physical_examination.PhysicalOrderDetailsRes;
import dranodor.ui.activity.nurse.NursePayActivity;
import dranodor.ui.activity.nurse.NurseServiceEvaluateActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class PhysicalOrderDetailsActivity extends ActionBarBaseActivity {
    private ImageView C;
    TextView topText;
    TextView payButton;
    TextView orderNumberText;
    TextView orderDateText;
    ImageView reportTypeIcon;
    TextView reportTypeText;
    TextView reportPriceText;
    TextView totalMoneyText;
    TextView phoneText;
    TextView reportText;
    TextView serviceTimeText;
    LinearLayout singleLayout;
    TextView nameText;
    TextView contentText;
    RelativeLayout detailLayout;
    TextView referenceText;
    TextView unitText;
    View divider;
    private OrderDetailTask orderDetailTask;
    private String orderId; // 订单ID
    /**
     * Null until the detail request has been answered. While it is null, pay clicks do nothing.
     */
    PhysicalOrderDetailsRes.PhysicalOrderDetails orderDetails;
    /**
     * At most one timer runs at a time. startCountDown cancels the old timer before creating
     * another, and onDestroy cancels the last one.
     */
    private CountDownTimer countDownTimer;
    String countdownLabel;

    /**
     * Reuses one OrderDetailTask. Each call sets orderId again, attaches a fresh callback and
     * shows the loading dialog before executing.
     */
    private void loadDetails() {
        if (orderDetailTask == null) {
            orderDetailTask = new OrderDetailTask(this);
        }
        orderDetailTask.getRequest().setId(orderId);
        orderDetailTask.setListener(new OrderDetailsCallback(this));
        showLoadingDialog();
        orderDetailTask.execute();
    }

    private void bindViews() {
        C = (ImageView) findViewById(ViewIds.iv);
        reportTypeIcon= (ImageView) findViewById(ViewIds.iv_report_type);
        topText = (TextView) findViewById(ViewIds.tv_top);
        payButton = (TextView) findViewById(ViewIds.tv_pay);
        orderNumberText = (TextView) findViewById(ViewIds.tv_order_number);
        orderDateText = (TextView) findViewById(ViewIds.tv_order_date);
        reportTypeText = (TextView) findViewById(ViewIds.tv_report_type);
        reportPriceText = (TextView) findViewById(ViewIds.tv_report_price);
        totalMoneyText = (TextView) findViewById(ViewIds.tv_total_money);
        phoneText = (TextView) findViewById(ViewIds.tv_phone);
        reportText = (TextView) findViewById(ViewIds.tv_report);
        serviceTimeText = (TextView) findViewById(ViewIds.tv_service_time);
        nameText = (TextView) findViewById(ViewIds.tv_name);
        contentText = (TextView) findViewById(ViewIds.tv_content);
        referenceText = (TextView) findViewById(ViewIds.tv_referance);
        unitText = (TextView) findViewById(ViewIds.tv_unit);
        divider = findViewById(ViewIds.view);
        singleLayout = (LinearLayout) findViewById(ViewIds.ll_single);
        detailLayout = (RelativeLayout) findViewById(ViewIds.rl_unit);
        payButton.setOnClickListener(this);
    }

    /**
     * Any MessageEvent2 reloads the order details through loadDetails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent2 event) {
        loadDetails();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.tv_pay) {
            if (orderDetails != null) {
                PhysicalExaminationSaveOrderReq examinationOrderVo = orderDetails.getExaminationOrderVo();
                String status = examinationOrderVo.getStatus();
                // Status "0" opens the pay screen, and status "1" or "2" opens the evaluation
                // screen. Any other status ignores the click.
                if (TextUtils.equals("0", status)) {// 去支付
                    // Extras go in this order: changed report price, order id, remaining seconds,
                    // then "666". The numbers are passed as strings.
                    IntentUtil.startActivity(NursePayActivity.class, examinationOrderVo.getChangeReportPrice() + "", examinationOrderVo.getId(), examinationOrderVo.getRemainingSeconds() + "", "666");
                } else if (TextUtils.equals("1", status)) {// 去评价
                    // Status "1" passes "2" as the evaluation screen's second extra, and status
                    // "2" passes "1".
                    IntentUtil.startActivity(NurseServiceEvaluateActivity.class, orderDetails.getExaminationOrderVo().getId(), "2", "666");
                } else if (TextUtils.equals("2", status)) {// 去评价
                    IntentUtil.startActivity(NurseServiceEvaluateActivity.class, orderDetails.getExaminationOrderVo().getId(), "1", "666");
                }
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_order_details);
        orderId = getStringExtra("arg0");
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "订单详情");
        bindViews();
        EventBus.getDefault().register(this);// 注册eventbus
        loadDetails();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 启动倒计时。
     *
     * @param sec 剩余秒数
     */
    public void startCountDown(int sec) {
        // sec is in seconds; 900 gives 900000 ms, ticking every 1000 ms. The product is an int, so
        // sec must stay below 2147484. Each call cancels any previous timer, then creates a new one
        // held in countDownTimer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new OrderCountDownTimer(this, sec * 1000, 1000L);// 参数： 总时长，时间间隔（通常是1秒）,
        countDownTimer.start();// 启动倒计时
    }

    // 格式化时间的方法
    public static String formatCountdown(long millisUntilFinished) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm分ss秒");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return sdf.format(millisUntilFinished);
    }
}
