/*
 * Result screen after a booking or payment. It reads payType, orderId, extraArg and feeNo from
 * intent arguments arg0 to arg3. payType sets the title, and "1" adds a highlighted reminder. A
 * feeNo starting with "0" or "1" starts an order-status query through PayZeroPresenter, which
 * PaySucceedCallback handles. The confirm button opens the registration data screen, and back
 * either just closes (type "3") or returns to the order list.
 */
package mroom.ui.activity.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import modulebase.net.req.tips.PayZeroReq;

import mroom.ui.activity.order.MRoomOrderActivity;
import mroom.ui.activity.registered.MRoomRegisterDataActivity;

import app.tips.PayZeroPresenter;
import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;

import lib.common.util.text.format.SpanUtil;

import app.resource2.IdRes;
import com.lorleren.pat.R;

public class PaySucceedActivity extends ActionBarBaseActivity {
    TextView hintTv;
    TextView stateTv;

    private PayZeroPresenter zeroManager;
    private String payType;
    private String orderId;
    private String feeNo;
    private String extraArg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_succeed);

        hintTv = (TextView) findViewById(IdRes.succeed_hint_tv);
        stateTv = (TextView) findViewById(IdRes.tv_state);
        findViewById(IdRes.succeed_tv).setOnClickListener(this);

        payType = getStringExtra("arg0");
        orderId = getStringExtra("arg1");
        extraArg = getStringExtra("arg2");

        feeNo = getStringExtra("arg3");
        if ("1".equals(payType)) {
            setBarText(1, "提交成功");
            // The colour is applied to the span between offsets 5 and 17 of the hint text.
            hintTv.setText(SpanUtil.getColorSpan("#33AEFD", "请您务必在就诊当天提前进入视频间候诊如需取消请提前一天处理", 5, 17));
        }

        if ("2".equals(payType)) {
            setBarText(1, "支付成功");
        }

        if ("3".equals(payType)) {
            setBarText(1, "支付成功");
        }

        showBackButton();
        setDarkBarStyle();

        if (!TextUtils.isEmpty(feeNo)) {
            // Same card-prefix rule that shows the insurance rows on the registration pay screen.
            if (feeNo.startsWith("0") || feeNo.startsWith("1")) {
                submitZeroPay();
            }
        }
    }

    private void submitZeroPay() {
        if (zeroManager == null) {
            zeroManager = new PayZeroPresenter(this);
        }
        PayZeroReq request = zeroManager.getRequest();
        request.ddid = orderId;
        // Switches the request to the order-status service before it runs. The log line below
        // prints that service.
        zeroManager.selectOrderStatusService();
        Log.e("mZeroManager req", request.service);
        zeroManager.setListener(new PaySucceedCallback(this));
        zeroManager.execute();
        showLoadingDialog();
    }

    @Override
    protected void onBarItemClick(int resId) {
        if (resId == IdRes.succeed_tv) {
            // Passes the order id, a fixed "1", and the extra argument from the pay screen.
            IntentUtil.startActivity(MRoomRegisterDataActivity.class, orderId, "1", extraArg);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Type "3" returns to whatever screen is beneath. Other types reopen the order list with
        // the screens above it cleared.
        if ("3".equals(payType)) {
            finish();
        } else {
            IntentUtil.startActivityClearTop(MRoomOrderActivity.class);
            finish();
        }
    }
}
