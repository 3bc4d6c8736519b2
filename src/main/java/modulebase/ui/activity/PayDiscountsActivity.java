/*
 * A payment screen that lowers the price with a coupon and with points, then starts a WeChat or
 * Alipay payment. A DeductionPresenter fetches deduction data, which onEvent stores before calling
 * refreshPrice. refreshPrice subtracts the selected coupon from totalPrice, shows the payable
 * amount and works out how many points may be used. A DiscountsEvent from the coupon picker
 * changes the selected coupon and recomputes the price. Submitting hands the pay type, coupon id
 * and points to the onSubmitPay hook. Subclasses then call startWxPay or startThirdPartyPay, whose
 * results come back through PayWxEvent or PayCallbackImpl and set paying and paid.
 */
package modulebase.ui.activity;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.deduction.net.DeductionPresenter;
import app.base.ActionBarBaseActivity;
import app.ui.dialog.ConfirmDialog;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;
import app.util.WxShareManager;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;

import lib.common.util.text.format.SpanUtil;
import alipay.pay.AlipayManager;
import wechat.pay.WxPayManager;

import modulebase.net.res.deduction.DeductionRes;
import modulebase.ui.event.DiscountsEvent;
import modulebase.ui.event.PayWxEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PayDiscountsActivity extends ActionBarBaseActivity {
    private DiscountsEvent selectedDiscount;
    private DeductionRes deductionRes;
    private boolean integralUsed;
    /**
     * This is the payable amount shown in integralValueText, in hundredths. refreshPrice resets it
     * to the price after the coupon, and the points toggle subtracts or adds back usedIntegral.
     */
    private int integralAmount;
    /**
     * These are the points the toggle applies, capped by refreshPrice at the payable amount; at 0
     * the points row ignores taps.
     */
    private int usedIntegral;
    /**
     * Both setSelfPrice and dispatchClick overwrite this, so the last call wins, and refreshPrice
     * subtracts the coupon price from it.
     */
    private int totalPrice;
    private AlipayManager thirdPartyPay;
    private boolean payStarted;
    private TextView payTimeText;
    private TextView integralValueText;
    public TextView totalPriceText;
    private RelativeLayout discountRow;
    private View selfPriceRow;
    private TextView discountText;
    private TextView selfPriceText;
    private RelativeLayout integralRow;
    private TextView integralNumText;
    private ImageView integralOptionIcon;
    private RelativeLayout zfbRow;
    private RelativeLayout wxRow;
    private ImageView zfbIcon;
    private ImageView wxIcon;
    private TextView payHintText;
    private int payType;
    private boolean paid;
    private boolean paying;
    private ConfirmDialog cancelDialog;
    private DeductionPresenter payHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_activity_pay_discounts, true);
        setDarkBarStyle();
        showBackButton();

        payTimeText = findViewById(R.id.pay_time_down_tv);
        integralValueText = findViewById(R.id.pat_num_tv);
        totalPriceText = findViewById(R.id.price_total_tv);
        discountRow = findViewById(R.id.price_discount_rl);
        discountText = findViewById(R.id.price_discount_tv);
        selfPriceRow = findViewById(R.id.price_total_self_rl);
        selfPriceText = findViewById(R.id.price_total_self_tv);
        integralRow = findViewById(R.id.price_integral_rl);
        integralNumText = findViewById(R.id.price_integral_num_tv);
        integralOptionIcon = findViewById(R.id.price_integral_option_iv);
        zfbRow = findViewById(R.id.pay_option_zfb_rl);
        zfbIcon = findViewById(R.id.pay_option_zfb_iv);
        wxRow = findViewById(R.id.pay_option_wx_rl);
        wxIcon = findViewById(R.id.pay_option_wx_iv);
        payHintText = findViewById(R.id.pay_hint_tv);

        discountRow.setOnClickListener(this);
        integralRow.setOnClickListener(this);
        zfbRow.setOnClickListener(this);
        wxRow.setOnClickListener(this);
        findViewById(R.id.pay_submit_tv).setOnClickListener(this);

        initData();

        // The presenter is only created here; onRetry runs it after onHelperReady has let a
        // subclass configure it, and its results arrive in onEvent.
        payHelper = new DeductionPresenter(this);

        EventBus.getDefault().register(this);
        hideDiscountRows();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        payTimeText.setVisibility(View.GONE);
        selfPriceRow.setVisibility(View.GONE);
        payType = 1;
        zfbIcon.setSelected(true);
    }

    protected boolean isPaid() {
        return paid;
    }

    protected DiscountsEvent getSelectedDiscount() {
        return selectedDiscount;
    }

    protected void setPaid(boolean paid) {
        this.paid = paid;
    }

    protected void setPayHint(String hintText) {
        payHintText.setText(hintText);
    }

    protected void setSelfPrice(int price) {
        totalPrice = price;
        // Prices are held in hundredths, so 1999 is shown as 19.99.
        selfPriceText.setText(SpanUtil.format(price / 100d));
        selfPriceRow.setVisibility(View.VISIBLE);
    }

    protected void hideDiscountRows() {
        discountRow.setVisibility(View.GONE);
        integralRow.setVisibility(View.GONE);
    }

    protected void dispatchClick(int price) {
        totalPrice = price;
        totalPriceText.setText(SpanUtil.format(price / 100d));
    }

    protected void hideDiscountRow() {
        integralRow.setVisibility(View.GONE);
    }

    protected void setIntegralAmount(int amount) {
        integralAmount = amount;
        integralValueText.setText(String.valueOf(amount / 100d));
    }

    protected void setPayTimeText(boolean show, String timeStr) {
        if (!show) {
            payTimeText.setVisibility(View.GONE);
            return;
        }
        payTimeText.setVisibility(View.VISIBLE);
        payTimeText.setText(timeStr);
    }

    protected void setPayTimeText(boolean show, Spanned timeSpanned) {
        if (!show) {
            payTimeText.setVisibility(View.GONE);
            return;
        }
        payTimeText.setVisibility(View.VISIBLE);
        payTimeText.setText(timeSpanned);
    }

    private void resetIntegral() {
        integralUsed = false;
        integralOptionIcon.setSelected(false);
    }

    protected void submitPay() {
        // Points are sent only while the toggle is on, and the discount id is null when no coupon
        // is selected.
        int usedIntegral = this.integralUsed ? this.usedIntegral : 0;
        String discountId = selectedDiscount != null ? selectedDiscount.id : null;
        onSubmitPay(payType, discountId, usedIntegral);
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == R.id.price_discount_rl) {
            // The coupon picker opens only after deduction data has arrived and it reports a
            // non-empty coupon count.
            if (deductionRes == null) {
                return;
            }
            if (TextUtils.isEmpty(deductionRes.getDiscountsCount())) {
                return;
            }
            IntentUtil.startActivity(UserManager.getActivityClass("MMineDiscountOptionActivity"));
        } else if (id == R.id.price_integral_rl) {
            // Example: a payable amount of 4000 with usedIntegral 1500 drops to 2500 when the
            // toggle is turned on and returns to 4000 when it is turned off. onPriceRefresh runs
            // before the toggle.
            if (usedIntegral == 0) {
                return;
            }
            onPriceRefresh();
            integralUsed = !integralUsed;
            if (integralUsed) {
                integralAmount -= usedIntegral;
            } else {
                integralAmount += usedIntegral;
            }
            integralOptionIcon.setSelected(integralUsed);
            setIntegralAmount(integralAmount);
        } else if (id == R.id.pay_option_zfb_rl) {
            payType = 1;
            zfbIcon.setSelected(true);
            wxIcon.setSelected(false);
        } else if (id == R.id.pay_option_wx_rl) {
            payType = 2;
            zfbIcon.setSelected(false);
            wxIcon.setSelected(true);
        } else if (id == R.id.pay_submit_tv) {
            submitPay();
        }
    }


    protected void onSubmitPay(int payType, String discountId, int usedIntegral) {

    }

    /** Preselects the pay type: 1 Alipay, 2 WeChat, as the pay option rows set it. */
    protected void setPayTypeIndex(int payType) {
        this.payType = payType;
    }

    /** Marks the icon of the given pay type, as a tap on its row does. */
    protected void updatePayType(int payType) {
        zfbIcon.setSelected(payType == 1);
        wxIcon.setSelected(payType == 2);
    }

    @Override
    public void onCallbackStrings(int requestCode, int resultCode, String... datas) {
        if (resultCode == 1) {
            finish();
        }
    }

    protected String getDialogMessage() {
        return "确定不支付？";
    }

    protected String getDialogTitle() {
        return "提示";
    }

    private void showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = new ConfirmDialog(PayDiscountsActivity.this);
            cancelDialog.setContentGravity(Gravity.CENTER);
            cancelDialog.setListener(this);
            cancelDialog.setButtonColors(0xff666666, 0xff0893ff);
            cancelDialog.setButtons("暂不支付", "继续支付");
        }
        cancelDialog.setTitleAndMessage(getDialogTitle(), getDialogMessage());
        cancelDialog.show();
    }

    protected void onPriceRefresh() {

    }

    /**
     * getDiscountsCount is called on deductionRes without a null check, so deductionRes must be
     * set first; both callers make sure of that.
     */
    private void refreshPrice() {
        Log.e("ss", "dss333");
        onPriceRefresh();
        int discountPrice;
        String discountName;
        if (selectedDiscount != null) {
            discountName = selectedDiscount.getName();
            discountPrice = selectedDiscount.price;
        } else {
            discountName = "";
            discountPrice = 0;
        }
        boolean filterDiscount = true;
        // Without a named coupon, the label falls back to the coupon count, and if that is also
        // empty it shows a grey "none available" message.
        if (TextUtils.isEmpty(discountName)) {
            discountName = deductionRes.getDiscountsCount();

        }
        if (TextUtils.isEmpty(discountName)) {
            filterDiscount = false;
            discountName = "无可用优惠券";
        }
        discountText.setText(discountName);
        int color = filterDiscount ? 0xff0993ff : 0xff999999;
        discountText.setTextColor(color);


        // Example: totalPrice 5000 with a coupon of 1000 gives 4000, shown as 40.0. A coupon
        // larger than the price clamps the result to 0.
        int lastPrice = totalPrice - discountPrice;
        if (lastPrice < 0) {
            lastPrice = 0;
        }
        setIntegralAmount(lastPrice);

        // A zero payable amount leaves nothing for points to cover, so the row reports that points
        // cannot be used.
        if (lastPrice == 0) {
            setUsedIntegral(0, true);
            return;
        }
        int integral = deductionRes == null ? 0 : deductionRes.getIntegral();
        // Points are capped at the payable amount: with 4000 payable, 1500 points gives
        // usedIntegral 1500, while 6000 points gives 4000.
        if (lastPrice >= integral) {
            setUsedIntegral(integral, false);
        } else if (lastPrice < integral) {
            setUsedIntegral(lastPrice, false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DiscountsEvent event) {
        // Events carrying another class's tag are dropped. Type 1 selects the coupon and type 2
        // clears it; any other type keeps the current coupon but still recomputes the price.
        if (!event.toCompareTag(PayDiscountsActivity.class)) {
            return;
        }
        switch (event.type) {
        case 1:
            this.selectedDiscount = event;
            break;
        case 2:
            this.selectedDiscount = null;
            break;
        }
        if (deductionRes != null) {
            refreshPrice();
        }
    }

    @Override
    public void onBackPressed() {
        if (paying) {
            ToastUtil.showToast("正在支付,请稍等...");
            return;
        }
        if (!paid) {
            showCancelDialog();
        } else
            super.onBackPressed();
    }


    /**
     * This always turns the toggle off, so points are never applied twice; that is consistent
     * because refreshPrice has just reset integralAmount. A positive amount shows the points used
     * and their value, for example 1500 shows 15.0. An amount of 0 shows "cannot use" when
     * deducted is true and "none available" otherwise.
     */
    private void setUsedIntegral(int amount, boolean deducted) {
        this.usedIntegral = amount;
        resetIntegral();
        String text = deducted ? "无法使用积分" : "";
        if (amount == 0 && !deducted) {
            text = "无可用积分";
        }
        if (amount > 0) {
            text = "使用" + amount + "积分,抵" + (amount / 100d) + "元";
        }

        integralNumText.setText(text);
    }

    protected void onHelperReady(DeductionPresenter helper) {

    }

    @Override
    public void onEvent(int tag, Object obj, String msg, String type) {

        switch (tag) {
        case 1000:
            deductionRes = (DeductionRes) obj;
            // A null result is replaced with an empty DeductionRes, so refreshPrice and the coupon
            // row can dereference it.
            if (deductionRes == null) {
                deductionRes = new DeductionRes();
            }
            Log.e("ss", "dss222");
            refreshPrice();
            hideLoading();
            break;
        case 1001:
            loadingFailed();
            break;
        }

        // Every tag is forwarded to the parent class, including the two handled here.
        super.onEvent(tag, obj, msg, type);
    }

    protected void onPaySuccess() {

    }

    protected void payWithChannelOne(String paymentInfo) {
        startWxPay(paymentInfo, 1);
    }

    protected void payWithChannelTwo(String paymentInfo) {
        startWxPay(paymentInfo, 2);
    }

    protected void sendPayRequest(PayReq req) {
        WxPayManager.getInstance().sendPayReq(req);
    }

    protected void startWxPay(String payInfo, int tag) {
        // payStarted makes WxPayManager initialize only on the first call; later calls skip this
        // step whatever their tag.
        if (!payStarted) {
            WxPayManager.getInstance().initApi(currentActivity, WxShareManager.getAppId(tag));
            WxPayManager.getInstance().setDebugMode(true);
            payStarted = true;
        }

        PayReq req = new PayReq();
        try {
            // The payment info must be JSON with the keys timestamp, sign, prepayid, nonceStr and
            // mchid. A missing key or malformed text throws JSONException, which shows a toast and
            // sends no request.
            JSONObject obj = new JSONObject(payInfo);
            req.timeStamp = obj.getString("timestamp");
            req.sign = obj.getString("sign");
            req.prepayId = obj.getString("prepayid");
            req.nonceStr = obj.getString("nonceStr");
            req.partnerId = obj.getString("mchid");
            req.appId = WxShareManager.getAppId(tag);
            // An empty mchid falls back to the merchant id configured for the same tag that
            // supplied the app id.
            if (TextUtils.isEmpty(req.partnerId)) {
                req.partnerId = WxShareManager.getMerchantId(tag);
            }
            req.packageValue = "Sign=WXPay";
            Logger.log("PayReq " + new Gson().toJson(req));
            sendPayRequest(req);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("获取支付数据失败");
        }
    }

    protected void startThirdPartyPay(String paymentInfo) {
        if (thirdPartyPay == null) {
            thirdPartyPay = new AlipayManager(this);
            thirdPartyPay.setCallback(new PayCallbackImpl());
        }
        // paying is set before the Alipay call, so back is blocked until a PayCallbackImpl method
        // clears it.
        paying = true;
        thirdPartyPay.pay(paymentInfo);
    }

    /**
     * This receives Alipay results. Success marks the order paid and calls onPaySuccess, cancel
     * only clears paying, and failure shows the reason text.
     */
    class PayCallbackImpl implements AlipayManager.PayCallback {

        @Override
        public void onSuccess(double payAmount) {
            paying = false;
            paid = true;
            onPaySuccess();
            ToastUtil.showToast("支付成功");
        }

        @Override
        public void onCancel(double payAmount) {
            paying = false;
        }

        @Override
        public void onFailure(double payAmount, String errorCode, String reason) {
            paying = false;
            ToastUtil.showToast(reason);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PayWxEvent event) {
        if (!event.toCompareTag(PayDiscountsActivity.class)) {
            return;
        }
        // paying is cleared for any state code from a matching event, including codes the switch
        // does not handle.
        paying = false;
        switch (event.stateCode) {
        case 0://支付成功
            paid = true;
            onPaySuccess();
            ToastUtil.showToast("支付成功");
            break;
        case -1:
            ToastUtil.showToast("支付失败");
            break;
        case -2://取消
            ToastUtil.showToast("支付取消");
            break;
        }
    }

    @Override
    protected void onRetry() {
        // A retry first lets a subclass prepare the presenter through onHelperReady, then runs the
        // request again.
        onHelperReady(payHelper);
        payHelper.execute();
    }
}
