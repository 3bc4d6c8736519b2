/*
 * Shows one registration order: its barcode, patient and visit details, price breakdown, and the
 * action buttons its status allows, with a live payment countdown while it is unpaid. onNewIntent
 * either takes the order from the "bean" extra or queries it by the "arg0" id, and server results
 * come back through handleServerError keyed by request id, where each one rebinds the view or
 * opens the next screen. A single ConfirmDialog serves both the cancel prompt and the
 * service-phone prompt, and pendingAction tells onCallbackStrings which one was confirmed. The
 * EventBus registration made in onCreate is removed in onDestroy, and onBack applies payment
 * results posted for this class.
 */
package mhos.ui.activity.order;


import mroom.ui.activity.UserManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.code.net.CommentPresenter;
import app.base.ActionBarBaseActivity;
import app.ui.dialog.ConfirmDialog;
import app.image.BarcodeHelper;
import app.util.IntentUtil;
import app.util.ToastUtil;

import hos.R;
import hos.bean.event.BespeakEvent;
import app.pay2.RegistrationBean;
import order.OrderCancelLoader;
import order.OrderNumberLoader;

import lib.utils.base.string.text.IdCardValidator;
import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;

import mhos.net.res.order.PrePayMentXx;
import mhos.net.res.registered.GhBespeakList;
import mhos.ui.activity.pay.HosPayRegistrationActivity;
import mhos.ui.activity.registered.HosRegisterDeptActivity;
import mhos.ui.activity.registered.HosRegisterDocActivity;

import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.MBaseCodeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 挂号单详情
 */
public class RegisteredOrderDetailsActivity extends ActionBarBaseActivity {

    RelativeLayout typeLayout;
    TextView payTimeText, cancelText, payBtnText, helpText;

    ImageView qrCodeIv;
    TextView patIdText, timeText, stateText, deptText, docText, seeTimeText;
    TextView priceText, hospText, payText, passwordText;
    TextView patText, patNumberText, patPhoneText;

    private ConfirmDialog dialog;
    private OrderCancelLoader orderOperator;
    /**
     * Selects what a confirmed dialog does: -1 is set for the cancel prompt and 1 for the
     * service-phone prompt, and onCallbackStrings branches on it.
     */
    public int pendingAction = -1;
    /**
     * Stays empty until the hospital phone is fetched; "nothing" records a fetch that came back
     * empty, so later help taps go to showServiceDialog and show a toast instead of requesting
     * again.
     */
    private String servicePhone;
    private String patId;
    private CommentPresenter helpPresenter;
    private OrderNumberLoader presenter;
    private GhBespeakList bespeak;


    TextView hintText, getText;
    private View priceOutLayout, discountLayout;
    private TextView priceOutText, discountText;
    private TextView againText;
    private TextView referralText;
    private CountdownHandler countdown = new CountdownHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_order_details, true);
        showBackButton();
        setDarkBarStyle();

        setBarText(1, "我的挂号");


        typeLayout = (RelativeLayout) findViewById(R.id.order_type_rl);
        payTimeText = (TextView) findViewById(R.id.order_pay_time_tv);
        cancelText = (TextView) findViewById(R.id.order_type_cancel_tv);
        payBtnText = (TextView) findViewById(R.id.order_type_pay_tv);
        helpText = (TextView) findViewById(R.id.doc_help_tv);

        qrCodeIv = (ImageView) findViewById(R.id.order_vode_iv);
        patIdText = (TextView) findViewById(R.id.order_vode_tv);
        timeText = (TextView) findViewById(R.id.order_time_tv);
        stateText = (TextView) findViewById(R.id.order_state_tv);
        deptText = (TextView) findViewById(R.id.order_dept_tv);
        docText = (TextView) findViewById(R.id.order_doc_tv);
        seeTimeText = (TextView) findViewById(R.id.order_see_time_tv);
        priceText = (TextView) findViewById(R.id.order_price_tv);
        hospText = (TextView) findViewById(R.id.order_hos_tv);
        payText = (TextView) findViewById(R.id.order_pay_tv);
        passwordText = (TextView) findViewById(R.id.order_password_tv);
        patText = (TextView) findViewById(R.id.order_pat_tv);
        patNumberText = (TextView) findViewById(R.id.order_pat_number_tv);
        patPhoneText = (TextView) findViewById(R.id.order_pat_phone_tv);
        hintText = (TextView) findViewById(R.id.order_hint_tv);

        getText = (TextView) findViewById(R.id.order_type_get_tv);
        againText = (TextView) findViewById(R.id.order_type_again_tv);
        discountLayout = findViewById(R.id.order_discount_ll);
        priceOutLayout = findViewById(R.id.order_price_out_ll);
        priceOutText = (TextView) findViewById(R.id.order_price_out_tv);
        discountText = (TextView) findViewById(R.id.order_discount_tv);
        referralText = (TextView) findViewById(R.id.order_referral_tv);

        findViewById(R.id.order_type_cancel_tv).setOnClickListener(this);
        findViewById(R.id.order_type_pay_tv).setOnClickListener(this);
        findViewById(R.id.order_type_again_tv).setOnClickListener(this);
        findViewById(R.id.order_vode_iv).setOnClickListener(this);
        findViewById(R.id.doc_help_tv).setOnClickListener(this);

        helpPresenter = new CommentPresenter(this);

        // Sends the launch intent through the same path as a later relaunch, so both first load
        // and reload bind the order the same way.
        onNewIntent(getIntent());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending tick so the handler no longer updates views after the screen is
        // gone.
        countdown.stopCountdown();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        bespeak = (GhBespeakList) getSerializableExtra("bean");
        // Resets the running flag before rebinding; otherwise startCountdown would return early
        // and the new order's timer would never start.
        countdown.stopCountdown();
        if (bespeak != null) {
            bindOrderData();
            hideLoading();
        } else {
            // Without a serialized order, the order id comes from "arg0" and is queried for the
            // current user; the reply arrives in handleServerError as id 2228.
            String arg0 = getStringExtra("arg0");
            UserPat userPat = UserManager.getUser();
            presenter = new OrderNumberLoader(this);
            presenter.queryBespeakListById(userPat.id, arg0);
            showLoading();
            doRequest();
        }
    }

    @Override
    protected void doRequest() {
        presenter.execute();
    }

    private void bindOrderData() {
        patId = bespeak.patid;
        // Encodes the patient id as a 600x210 barcode; tapping it opens MBaseCodeActivity with the
        // same id.
        Bitmap code = BarcodeHelper.createBarcode(this, patId, 600, 210, false);
        qrCodeIv.setImageBitmap(code);
        patIdText.setText("病案号：" + patId);

        timeText.setText(bespeak.getAMPM());
        deptText.setText(bespeak.deptname);
        docText.setText(bespeak.getDocname());
        seeTimeText.setText(bespeak.numtime);
        priceText.setText(bespeak.regfee + "元");
        hospText.setText(bespeak.getHospitalname());

        passwordText.setText(bespeak.qhmm);
        // Age and gender are both derived from the ID card number, not from separate fields.
        patText.setText(bespeak.patname + "    " + IdCardValidator.getAge(bespeak.idcard) + "岁    " + IdCardValidator.getGender(bespeak.idcard));
        patNumberText.setText(bespeak.idcard);
        patPhoneText.setText(bespeak.mobileno);

        // The hint text depends only on whether the order is a day order.
        if (bespeak.isOrderDayType()) {
            hintText.setText(R.string.order_details_day);
        } else {
            hintText.setText(R.string.order_details_common);
        }

        // Hides every action first so that the state binders below only need to switch on the ones
        // the current status allows.
        payText.setText("在线支付");
        payTimeText.setVisibility(View.GONE);
        payBtnText.setVisibility(View.GONE);
        againText.setVisibility(View.GONE);
        getText.setVisibility(View.GONE);
        helpText.setVisibility(View.GONE);
        cancelText.setVisibility(View.GONE);
        typeLayout.setVisibility(View.VISIBLE);

        if (bespeak.isOrderDayType()) {
            bindDayOrderState();
        } else {
            bindNonDayOrderState();
        }

        // Shows the price breakdown only when paystate is neither "0" nor "1". With regfee "10"
        // and couponmoney "3", the coupon row reads "-3.0元" and the payable row reads (1000 - 300)
        // / 100 = 7.0, shown as "7.0元". Unparsable values count as 0, and a total of 0 or less
        // leaves the payable text empty.
        if (!"0".equals(bespeak.paystate) && !"1".equals(bespeak.paystate)) {
            double countRegfee;
            double couponMoney = NumberUtil.parseDouble(bespeak.couponmoney, 0);
            String discountMsg = "";
            if (couponMoney > 0) {
                discountMsg = "-" + couponMoney + "元";
            }
            discountText.setText(discountMsg);
            discountLayout.setVisibility(couponMoney > 0 ? View.VISIBLE : View.GONE);
            double countRegfee2 = NumberUtil.parseDouble(bespeak.regfee, 0);
            // Fee and coupon are scaled to hundredths, subtracted, and the difference is scaled
            // back down.
            countRegfee = (countRegfee2 * 100 - couponMoney * 100) / 100;
            String countRegfeeMsg = countRegfee > 0 ? countRegfee + "元" : "";
            priceOutText.setText(countRegfeeMsg);
            priceOutLayout.setVisibility(View.VISIBLE);
        } else {
            priceOutLayout.setVisibility(View.GONE);
            discountLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onBarItemClick(int id) {
        if (id == R.id.order_type_cancel_tv) {
            // The dialog is created lazily and is also reused by showServiceDialog, so listener
            // and colours are set here on first creation.
            if (dialog == null) {
                dialog = new ConfirmDialog(this);
                dialog.setListener(this);
                dialog.setContentGravity(Gravity.CENTER);
                dialog.setContentColor(0xff666666);
                dialog.setButtonColors(0xff999999, 0xffff4859);
            }
            // Clears any earlier phone-prompt mode so that confirming this prompt cancels the
            // order instead of dialling.
            pendingAction = -1;
            dialog.setContent("提示", "是否取消挂号？", "取消", "确认");
            dialog.show();
        } else if (id == R.id.order_type_pay_tv) {
            // The payment screen receives the remaining countdown seconds and any coupon already
            // attached to the order.
            RegistrationBean params = new RegistrationBean();
            params.orgId = bespeak.orgid;
            params.ddid = bespeak.id;
            params.price = bespeak.regfee;
            params.remainingSeconds = bespeak.getTime();
            params.couponId = bespeak.couponnumber;
            params.couponPrice = bespeak.couponmoney;
            IntentUtil.startActivityWithBundle(HosPayRegistrationActivity.class, params);
        } else if (id == R.id.order_type_again_tv) {
            String hosId = bespeak.orgid, docId = bespeak.docid, deptId = bespeak.deptid;
            // Rebooking opens the doctor's schedule when the order names a doctor, and otherwise
            // the department's.
            if (!TextUtils.isEmpty(docId)) {
                IntentUtil.startActivity(HosRegisterDocActivity.class, hosId, docId, deptId);
            } else {
                IntentUtil.startActivity(HosRegisterDeptActivity.class, hosId, bespeak.deptid);
            }
        } else if (id == R.id.order_vode_iv) {
            IntentUtil.startActivity(MBaseCodeActivity.class, patId);
        } else if (id == R.id.doc_help_tv) {
            // The service phone is fetched only once; the reply is handled as id 6200, which then
            // opens the dialog.
            if (TextUtils.isEmpty(servicePhone)) {
                showLoadingDialog();
                helpPresenter.useHosTelNumber();
                helpPresenter.execute();
            } else {
                showServiceDialog();
            }
        }
    }

    @Override
    public void onCallbackStrings(int id, int type, String... strings) {
        // Type 2 together with a pendingAction other than 1 means the cancel prompt was confirmed.
        if (type == 2 && pendingAction != 1) {
            if (orderOperator == null) {
                orderOperator = new OrderCancelLoader(this);
            }
            // The cancel calls are set up on the loader first and execute then sends them with the
            // order id; a success reply comes back as id 2328.
            String orderNumberId = bespeak.id;

            // Day orders and other orders use different cancel calls. Unpaid orders (paystate "0")
            // also get unpayCancelOrder, and execute then sends it with the order id.
            if (bespeak.isOrderDayType()) {
                orderOperator.regCancelOrder(orderNumberId);
            } else {
                orderOperator.cancelOrder(orderNumberId);
            }
            if (TextUtils.equals("0", bespeak.paystate)) {
                orderOperator.unpayCancelOrder(orderNumberId);
            }
            orderOperator.execute(orderNumberId);
            showLoadingDialog();
        }
        // Type 2 with pendingAction 1 means the phone prompt was confirmed; at most one of the two
        // branches runs for a single callback.
        if (pendingAction == 1 && type == 2) {
            IntentUtil.dialPhone(servicePhone);
        }
    }

    @Override
    public void handleServerError(int id, Object result, String codeOrder, String otherId) {
        switch (id) {
            // Reply to the order lookup: a null list is treated as empty and shows the empty
            // state; otherwise the first order in the list is bound.
            case 2228:
                List data = (List) result;
                if (data == null) data = new ArrayList();
                if (data.size() == 0) {
                    showEmpty(true, false);
                } else {
                    bespeak = (GhBespeakList) data.get(0);
                    bindOrderData();
                    hideLoading();
                }
                break;
            // Cancel succeeded: the order is marked state "4" locally and rebound, and
            // RegisteredOrderActivity is told through a type 2 event carrying the order id so it
            // can update its list.
            case 2328:
                bespeak.orderState = "4";
                bindOrderData();
                BespeakEvent msg = new BespeakEvent();
                msg.cls = RegisteredOrderActivity.class;
                msg.orderId = bespeak.id;
                msg.type = 2;
                EventBus.getDefault().post(msg);
                break;
            // A prepayment reply opens the payment screen, with the amount taken from treatfee
            // instead of regfee.
            case 1:
                otherId.split("-");
                PrePayMentXx pre = (PrePayMentXx) result;
                RegistrationBean params = new RegistrationBean();
                params.orgId = bespeak.orgid;
                params.ddid = bespeak.id;
                params.price = pre.treatfee;
                IntentUtil.startActivityWithBundle(HosPayRegistrationActivity.class, params);
                break;
            // An empty phone number is stored as "nothing", so the next help tap shows the toast
            // without another request.
            case 6200:
                servicePhone = (String) result;
                if (TextUtils.isEmpty(servicePhone)) {
                    servicePhone = "nothing";
                    ToastUtil.showToast("抱歉，暂未开通");
                } else {
                    showServiceDialog();
                }
                break;
            default:
                loadingFailed();
                break;
        }
        // Runs after every reply id so that a loading dialog shown for cancel or phone requests is
        // always closed.
        dismissLoading();
        super.handleServerError(id, result, codeOrder, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(BespeakEvent msg) {
        // Ignores events addressed to other screens; type 1 is a completed payment.
        if (!msg.toCompareTag(RegisteredOrderDetailsActivity.class)) return;
        if (msg.type == 1) {
            countdown.stopCountdown();
            // Marks the order paid with paystate "2", which makes bindOrderData show the price
            // breakdown with the coupon from the event.
            bespeak.orderState = "1";
            bespeak.couponmoney = String.valueOf(msg.couponMoney);
            bespeak.couponnumber = msg.couponNumber;
            bespeak.paystate = "2";
            bindOrderData();
        }
    }


    /**
     * 挂号单非整天状态实现
     */
    private void bindNonDayOrderState() {
        // Maps the order status to visible actions for orders that are not day orders. An unpaid
        // order (status 0) with 0 seconds left is treated as status 7 and offers rebooking instead
        // of payment. Status values outside the cases below leave every action hidden.
        int status = bespeak.getOrderStatus();
        int remain = bespeak.getTime();
        if (status == 0 && remain == 0) status = 7;
        referralText.setVisibility(View.GONE);
        switch (status) {
            // Unpaid with time left: pay and cancel are shown, and the countdown is drawn at once
            // and then refreshed every second.
            case 0:
                payBtnText.setVisibility(View.VISIBLE);
                cancelText.setVisibility(View.VISIBLE);
                showCountdown(remain);
                countdown.startCountdown();
                break;
            case 1:
                cancelText.setVisibility(View.VISIBLE);
                // The referral label appears only when referral is "1", and only in statuses 1 to
                // 3.
                referralText.setVisibility("1".equals(bespeak.referral) ? View.VISIBLE : View.GONE);
                break;
            case 2:
                againText.setVisibility(View.VISIBLE);
                referralText.setVisibility("1".equals(bespeak.referral) ? View.VISIBLE : View.GONE);
                break;
            case 3:
                againText.setVisibility(View.VISIBLE);
                referralText.setVisibility("1".equals(bespeak.referral) ? View.VISIBLE : View.GONE);
                break;
            case 4:
                againText.setVisibility(View.VISIBLE);
                break;
            case 5:
            case 6:
                helpText.setVisibility(View.VISIBLE);
                break;
            case 7:
                againText.setVisibility(View.VISIBLE);
                break;
            case 12:
                againText.setVisibility(View.VISIBLE);
                break;
        }

        stateText.setText("" + bespeak.changeState);
        typeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 挂号单整天状态实现
     */
    private void bindDayOrderState() {
        // Same status mapping for day orders, except that every non-zero status shows the help
        // action, and status 1 also keeps cancel available.
        int status = bespeak.getOrderStatus();
        int remain = bespeak.getTime();
        if (status == 0 && remain == 0) status = 7;
        referralText.setVisibility(View.GONE);
        switch (status) {
            case 0:
                payBtnText.setVisibility(View.VISIBLE);
                cancelText.setVisibility(View.VISIBLE);
                showCountdown(remain);
                countdown.startCountdown();
                break;
            case 1:
                helpText.setVisibility(View.VISIBLE);
                referralText.setVisibility("1".equals(bespeak.referral) ? View.VISIBLE : View.GONE);
                cancelText.setVisibility(View.VISIBLE);
                break;
            case 2:
                helpText.setVisibility(View.VISIBLE);
                referralText.setVisibility("1".equals(bespeak.referral) ? View.VISIBLE : View.GONE);
                break;
            case 3:
                helpText.setVisibility(View.VISIBLE);
                referralText.setVisibility("1".equals(bespeak.referral) ? View.VISIBLE : View.GONE);
                break;
            case 4:
                helpText.setVisibility(View.VISIBLE);
                break;
            case 5:
            case 6:
                helpText.setVisibility(View.VISIBLE);
                break;
            case 7:
                helpText.setVisibility(View.VISIBLE);
                break;
            case 12:
                helpText.setVisibility(View.VISIBLE);
                break;
        }

        stateText.setText("" + bespeak.changeState);
        typeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Converts seconds to minutes and seconds, for example 125 becomes "2:05" after zero-padding.
     * Negative parts are clamped to 0, and the time is the middle, differently coloured piece of
     * the span.
     */
    private void showCountdown(int remain) {
        int m = remain / 60;
        int s = remain % 60;
        if (m < 0) m = 0;
        if (s < 0) s = 0;

        String[] colorStr = {"#333333", "#FCCC35", "#333333"};
        String[] contentStr = {"请在", m + ":" + s, "内完成支付"};
        if (s < 10) {
            contentStr[1] = m + ":0" + s;
        }
        Spanned order_tip = SpanUtil.getColorSpanned(colorStr, contentStr);
        payTimeText.setText(order_tip);
        payTimeText.setVisibility(View.VISIBLE);
    }

    /**
     * Ticks once a second on the activity's thread, with running preventing two message chains
     * from running at the same time.
     */
    class CountdownHandler extends Handler {
        boolean running;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Stops ticking once the order is no longer unpaid, for example after a payment event
            // updated its state.
            if (bespeak.getOrderStatus() != 0) return;
            int time = bespeak.getTime();
            time--;
            // The decremented value is written back into the order so that getTime, and the pay
            // button's remaining seconds, follow the countdown.
            bespeak.remainTime = String.valueOf(time);

            showCountdown(time);
            // No further tick is scheduled once the time reaches zero, so the display stops at
            // "0:00".
            if (time <= 0) return;
            sendEmptyMessageDelayed(1, 1000);
        }

        private void startCountdown() {
            if (running) return;
            running = true;
            sendEmptyMessageDelayed(1, 1000);
        }

        private void stopCountdown() {
            if (!running) return;
            running = false;
            // Drops any queued tick so that a stopped countdown cannot fire once more.
            removeMessages(1);
        }
    }

    private void showServiceDialog() {
        // Covers both a phone that was never fetched and the "nothing" value stored after an empty
        // reply.
        if (TextUtils.isEmpty(servicePhone) || servicePhone.equals("nothing")) {
            ToastUtil.showToast("抱歉，暂未开通");
            return;
        }
        if (dialog == null) {
            dialog = new ConfirmDialog(this);
        }
        // Switches the shared dialog into phone mode, and the listener is set again because the
        // dialog may have been created here without one.
        pendingAction = 1;
        dialog.setMessage("拨打客服电话\n\n" + servicePhone);
        dialog.setButtons("取消", "拨打");
        dialog.setContentGravity(Gravity.CENTER);
        dialog.setListener(this);
        dialog.show();
    }
}
