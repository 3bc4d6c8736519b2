/*
 * Base payment screen. It shows rows for the zfb, wx, yb and free choices and tracks the selection
 * in useZfb and useFree. It pays through WxPayManager, building a PayReq from server JSON, or
 * through AlipayManager. WeChat results arrive as PayWxEvent on EventBus and AlipayManager results
 * through YbPayListener; both paths clear paying, and on success set paySuccess and call
 * onPaySuccess. Back press is refused while paying is set and asks for confirmation until payment
 * has succeeded. Subclasses fill in hooks such as onZfbPay, onWxPay, onPayTypeChanged and
 * onPaySuccess.
 */
package modulebase.ui.activity;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import app.base.ActionBarBaseActivity;
import app.ui.dialog.ConfirmDialog;
import app.util.ToastUtil;
import app.util.WxShareManager;
import lib.common.util.text.format.SpanUtil;
import alipay.pay.AlipayManager;
import wechat.pay.WxPayManager;
import modulebase.ui.event.PayWxEvent;
import com.lorleren.pat.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends ActionBarBaseActivity  {
    protected TextView patNumTv;
    ImageView zfbIcon;
    ImageView ybIcon;
    ImageView wxIcon;
    TextView payTimeTv;
    TextView payHintTv;
    public TextView waitSecondsTv;
    /**
     * Read once in onCreate when the layout is set, so it has to be set before then.
     */
    protected boolean showTitle;
    private AlipayManager ybPayHelper;
    /**
     * Set only by startYbPay and cleared by every result path; while true, back press is refused.
     */
    private boolean paying;
    /**
     * Once true, back press leaves the screen normally instead of asking for confirmation.
     */
    public boolean paySuccess;
    private ConfirmDialog cancelDialog;
    private ImageView freeIcon;
    public View freeRl;

    public View zfbRl;
    public View wxRl;

    /**
     * The WeChat API is initialised once per screen, on the first startWxPay.
     */
    private boolean payInitialized;
    /**
     * Starts true to match the zfb icon that onCreate preselects.
     */
    private boolean useZfb = true;
    public boolean useFree = false;

    @Override
    public void onCallbackStrings(int type, int callId, String... extras) {
        // The cancel dialog reports here because this screen is its listener; callId 1 closes the
        // screen, and any other id keeps it open.
        if (callId == 1) {
            finish();
        }
    }

    @Override
    protected void onBarItemClick(int layoutId) {
        if (layoutId == R.id.pay_tv) {
            // Passes the current choice to the hook. With free selected, useZfb is false, so false
            // is passed, the same as for wx.
            onPayTypeChanged(useZfb);
        }
        else if (layoutId == R.id.pay_yb_rl) {
            // The yb row only shows the not-opened dialog and keeps its icon unselected; the
            // current choice does not change.
            showConfirmDialog();
            ybIcon.setSelected(false);
        }
        else if (layoutId == R.id.pay_zfb_rl) {
            useZfb = true;
            zfbIcon.setSelected(true);
            wxIcon.setSelected(false);
            ybIcon.setSelected(false);
            freeIcon.setSelected(false);
            useFree = false;
            // Choosing the zfb or wx row also calls its pay hook at once, unlike selectFree.
            onZfbPay();
        }
        else if (layoutId == R.id.pay_wx_rl) {
            useZfb = false;
            wxIcon.setSelected(true);
            zfbIcon.setSelected(false);
            ybIcon.setSelected(false);
            freeIcon.setSelected(false);
            useFree = false;
            onWxPay();
        }
        else if (layoutId == R.id.pay_free_rl) {
            selectFree();
        }
    }

    /**
     * Only updates the flags and icons; no hook is called.
     */
    public void selectFree() {
        useZfb = false;
        useFree = true;
        wxIcon.setSelected(false);
        zfbIcon.setSelected(false);
        ybIcon.setSelected(false);
        freeIcon.setSelected(true);
    }

    protected void onPayTypeChanged(boolean isZfb) {

    }

    protected void onZfbPay() {

    }

    protected void onWxPay() {

    }

    protected void payWithOrder(String order) {
        // Uses channel 1 for both the app id and the fallback merchant id.
        this.startWxPay(order, 1);
    }

    protected void showHint(String hint) {
        payHintTv.setText(hint);
        payHintTv.setVisibility(View.VISIBLE);
    }

    protected void setPatNum(String pat) {
        String sb = SpanUtil.format(pat);
        patNumTv.setText(sb);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PayWxEvent info) {
       // Ignores events whose tag does not match this class, so results meant for other screens
       // pass by.
       if (!info.toCompareTag(PayActivity.class)) {
           return;
       }
        // Only these three codes change state or toast; any other code leaves paying and
        // paySuccess untouched.
        switch (info.stateCode) {
            case BaseResp.ErrCode.ERR_OK: {
                paying = false;
                paySuccess = true;
                onPaySuccess();
                ToastUtil.showToast("支付成功");
                break;
            }
            case BaseResp.ErrCode.ERR_USER_CANCEL: {
                paying = false;
                ToastUtil.showToast("支付取消");
                break;
            }
            case BaseResp.ErrCode.ERR_COMM: {
                paying = false;
                ToastUtil.showToast("支付失败");
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Checks run in order. A payment in progress is refused with a toast; an unpaid screen
        // asks for confirmation; only after success does back press behave normally.
        if (paying) {
            ToastUtil.showToast("正在支付,请稍等...");
            return;
        }
        if (!paySuccess) {
            showCancelDialog();
            return;
        }
        super.onBackPressed();
    }

    protected String getCancelMessage() {
        return "确定不支付？";
    }

    protected String getCancelTitle() {
        return "提示";
    }

    private void showCancelDialog() {
        // Built once; title and message are set again on every show, so overrides of
        // getCancelTitle and getCancelMessage take effect.
        if (cancelDialog == null) {
            cancelDialog = new ConfirmDialog(this);
            cancelDialog.setGravity(Gravity.CENTER);
            cancelDialog.setListener(this);
            cancelDialog.setButtonColors(0xff666666, 0xff0893ff);
            cancelDialog.setButtons("暂不支付", "继续支付");
        }
        cancelDialog.setTitleAndMessage(getCancelTitle(), getCancelMessage());
        cancelDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_activity_pay, showTitle);
        showBackButton();
        setDarkBarStyle();
        payTimeTv = (TextView) findViewById(R.id.pay_time_tv);
        patNumTv = (TextView) findViewById(R.id.pat_num_tv);

        zfbIcon = (ImageView) findViewById(R.id.pay_zfb_iv);
        wxIcon = (ImageView) findViewById(R.id.pay_wx_iv);
        ybIcon = (ImageView) findViewById(R.id.pay_yb_iv);
        payHintTv = (TextView) findViewById(R.id.pay_hint_tv);
        waitSecondsTv = (TextView) findViewById(R.id.pay_wait_seconds_tv);

        freeIcon = (ImageView) findViewById(R.id.pay_free_iv);
        freeRl = findViewById(R.id.pay_free_rl);
        freeRl.setOnClickListener(this);
        findViewById(R.id.pay_tv).setOnClickListener(this);
        findViewById(R.id.pay_yb_rl).setOnClickListener(this);

        zfbRl = findViewById(R.id.pay_zfb_rl);
        zfbRl.setOnClickListener(this);
        wxRl = findViewById(R.id.pay_wx_rl);
        wxRl.setOnClickListener(this);

        payTimeTv.setVisibility(View.GONE);
        payHintTv.setVisibility(View.GONE);

        // The zfb icon is preselected. The icons are disabled and change only through setSelected
        // from the row clicks.
        zfbIcon.setSelected(true);
        zfbIcon.setEnabled(false);
        wxIcon.setEnabled(false);
        ybIcon.setEnabled(false);
        freeIcon.setEnabled(false);
        // Registered for PayWxEvent here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void setWaitSeconds(boolean show, Spanned ss) {
        if (!show) {
            waitSecondsTv.setVisibility(View.GONE);
            return;
        }

        waitSecondsTv.setVisibility(View.VISIBLE);
        waitSecondsTv.setText(ss);
    }

    protected void sendPayRequest(PayReq req) {
        WxPayManager.getInstance().sendPayReq(req);
    }

    /**
     * Reads timestamp, sign, prepayid, nonceStr and mchid from the JSON. getString throws when a
     * key is missing, so each key must be present, and in that case only a toast is shown and no
     * request is sent. An empty mchid falls back to the channel's merchant id. appId always comes
     * from the channel, never from the JSON.
     */
    protected void startWxPay(String json, int payChannel) {
        if (!payInitialized) {
            // Uses currentActivity, which BaseActivity sets in onLayoutReady, so this must run
            // after the layout is ready.
            WxPayManager.getInstance()
                    .initApi(currentActivity,
                            WxShareManager.getAppId(payChannel));
            WxPayManager.getInstance().setDebugMode(true);
            payInitialized = true;
        }

        PayReq request = new PayReq();
        try {
            JSONObject json2 = new JSONObject(json);
            // 时间戳
            request.timeStamp = json2.getString("timestamp");
            request.sign = json2.getString("sign");
            request.prepayId = json2.getString("prepayid");
            request.nonceStr = json2.getString("nonceStr");
            request.appId = WxShareManager.getAppId(payChannel);

            request.partnerId = json2.getString("mchid");
            if (TextUtils.isEmpty(request.partnerId)) {
                request.partnerId = WxShareManager.getMerchantId(payChannel);
            }
            // A fixed package value that the WeChat SDK expects for app payments.
            request.packageValue = "Sign=WXPay";

            sendPayRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("获取支付数据失败");
        }
    }

    protected void startYbPay(String json) {
        if (ybPayHelper == null) {
            ybPayHelper = new AlipayManager(this);
            ybPayHelper.setCallback(new YbPayListener());
        }
        // Set before pay starts, so back press stays blocked until a YbPayListener callback clears
        // it.
        paying = true;
        ybPayHelper.pay(json);
    }

    class YbPayListener implements AlipayManager.PayCallback {
        @Override
        public void onSuccess(double money) {
            paying = false;
            paySuccess = true;
            onPaySuccess();
            ToastUtil.showToast("支付成功");
        }

        @Override
        public void onCancel(double money) {
            // A cancel only clears the flag, with no toast, unlike a failure, which shows the
            // returned message.
            paying = false;
        }

        @Override
        public void onFailure(double payMoney, String code, String msg) {
            paying = false;
            ToastUtil.showToast(msg);
        }
    }

    protected void onPaySuccess() {

    }
}
