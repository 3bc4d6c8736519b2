/*
 * Payment screen for a drug order. Intent extras supply the order id (arg0), an amount (arg1) and
 * a channel (arg2), where channel "666" switches both the pay service and the detail screen opened
 * afterwards. onSubmitPay asks DrugPayTask for a pay keyword per method and caches it in
 * type1Keyword or type2Keyword. onPriceRefresh clears the cache, and a "success" reply ends in
 * onPaySuccess, which notifies listeners and leaves.
 */
package mroom.ui.activity.pay;

import android.os.Bundle;
import android.text.TextUtils;

import modulebase.ui.activity.PayDiscountsActivity;

import mroom.ui.activity.drugs.DrugPreDetailsActivity;
import mroom.ui.activity.drugs.DrugPresActivity;
import mroom.ui.activity.internet_drug.DrugPreDetailsActivityNew2;

import app.deduction.net.DeductionPresenter;
import app.util.IntentUtil;
import app.util.ToastUtil;

import lib.tools.android.data.format.NumberUtil;

import app.syvario.DrugPayTask;
import app.registration.event.SelectEvent;

import org.greenrobot.eventbus.EventBus;

public class DrugPayActivity extends PayDiscountsActivity {

    public DrugPayTask payManager;//网络请求

    private String orderId;
    private String type1Keyword;//支付类型1
    private String type2Keyword;//支付类型2
    private String payChannel;

    //初始化支付类型
    private void initPayType() {
        String type = getStringExtra("arg1");
        // A missing or non-numeric arg1 falls back to 0 through the second argument.
        int types = NumberUtil.parseInt(type, 0);
        setIntegralAmount(types);
        dispatchClick(types);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarText(1, "支付");
        orderId = getStringExtra("arg0");
        payChannel = getStringExtra("arg2");
        initPayType();
    }

    @Override
    protected void onPriceRefresh() {
        // Cached keywords belong to the old price, so clearing them forces a new request on the
        // next submit.
        type1Keyword = "";
        type2Keyword = "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a third-party pay app.
        onRetry();
    }

    @Override
    protected void onHelperReady(DeductionPresenter p) {

    }

    @Override
    protected void onPaySuccess() {
        SelectEvent event = new SelectEvent();
        event.index = 2;
        event.value = orderId;
        // The orderId is sent with index 2 to the two drug prescription screens named here.
        event.setClsName(DrugPreDetailsActivity.class, DrugPresActivity.class);
        EventBus.getDefault().post(event);

        // Uses the same "666" check as onSubmitPay, so orders paid through that service return to
        // the matching detail screen.
        if (TextUtils.equals("666", payChannel)) {
            IntentUtil.startActivityClearTop(DrugPreDetailsActivityNew2.class);//互联网配药
        } else {
            IntentUtil.startActivityClearTop(DrugPreDetailsActivity.class);
        }
        finish();
    }

    @Override
    protected void onSubmitPay(int type, String couponId, int point) {
        if (payManager == null) {
            payManager = new DrugPayTask(this);
        }
        payManager.setOrderId(orderId);
        if (TextUtils.equals("666", payChannel)) {
            payManager.setSyvaRioService();
        }
        payManager.setPatCouponAndIntegral(couponId, point);
        // Only types 1 and 2 are handled; any other type does nothing and shows no dialog.
        switch (type) {
            case 1:
                if (!TextUtils.isEmpty(type1Keyword)) {
                    startThirdPartyPay(type1Keyword);
                } else {
                    showLoadingDialog();
                    payManager.setAlipayChannel();
                    // The argument comes back as status in handleServerError and decides which
                    // keyword is cached.
                    payManager.execute("1");//设置支付类型
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(type2Keyword)) {
                    payWithChannelOne(type2Keyword);
                } else {
                    showLoadingDialog();
                    payManager.setWechatChannel();
                    payManager.execute("2");
                }
                break;
        }
    }

    @Override
    public void handleServerError(int requestCode, Object data, String msg, String status) {
        dismissLoading();
        // 404 is this task's pay-info reply code. data is the keyword string, and "success" means
        // the order is already paid.
        if (requestCode == 404) {
            String res = ((String) data);
            if ("success".equals(res)) {
                onPaySuccess();
            } else if (!TextUtils.isEmpty(res)) {
                if ("1".equals(status))
                    type1Keyword = res;
                if ("2".equals(status))
                    type2Keyword = res;

                if (TextUtils.isEmpty(res) && TextUtils.isEmpty(msg)) {
                    msg = "获取支付信息失败";
                } else if (!TextUtils.isEmpty(res)) {
                    // Re-submits now that the keyword is cached, so onSubmitPay takes the cached
                    // branch for that type.
                    submitPay();
                }
            } else {
                // An empty or null reply replaces msg, which the base class receives below.
                msg = "获取支付信息失败";
            }
        } else if (requestCode == 600) {
            ToastUtil.showToast("支付失败");
        }
        super.handleServerError(requestCode, data, msg, "");
    }
}
