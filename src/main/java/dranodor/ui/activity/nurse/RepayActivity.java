/*
 * Submits an extra payment for an order detail. onCreate reads the order detail id from arg0 and a
 * pay flag from arg1. The confirm button validates the amount and note, fills a RepayOrderReq and
 * sends it through ConsumableCatchSaveRequest, with RepayCallback handling the reply. A pay flag
 * equal to "666" switches the helper to its next service before sending.
 */
package dranodor.ui.activity.nurse;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.ConsumableCatchSaveRequest;
import app.base.ActionBarBaseActivity;
import app.util.ToastUtil;

import dranodor.net.req.nurse.RepayOrderReq;

/**
 * 补缴费用
 */

public class RepayActivity extends ActionBarBaseActivity {
    private String orderDetailId;
    private EditText moneyInput;
    private EditText contentInput;
    private ConsumableCatchSaveRequest repayHelper;
    String payFlag;

    private void initViews() {
        findViewById(ViewIds.tv_confirm).setOnClickListener(this);
        moneyInput = findViewById(ViewIds.tv_money);
        contentInput = findViewById(ViewIds.et_content);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.tv_confirm) {
            // Without an order detail id, the tap is ignored and no toast is shown.
            if (TextUtils.isEmpty(orderDetailId)) {
                return;
            }
            String content = contentInput.getText().toString().trim();
            String money = moneyInput.getText().toString().trim();
            // Only emptiness is checked. The amount is sent as the trimmed text and is never
            // parsed here.
            if (TextUtils.isEmpty(money)) {
                ToastUtil.showToast("请填写补缴金额");
                return;
            }
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast("请填写补缴备注");
                return;
            }
            // The helper is reused across taps, so each tap overwrites the same request fields.
            if (repayHelper == null) {
                repayHelper = new ConsumableCatchSaveRequest(this);
            }
            RepayOrderReq request = repayHelper.getRequest();
            request.setLoginUserId(UserManager.getUser().id);
            request.setOrderDetailId(orderDetailId);
            request.setPayMoney(money);
            request.setReason(content);
            // The flag was read once in onCreate, so every confirm on this screen takes the same
            // branch.
            if (TextUtils.equals("666", payFlag)) {
                repayHelper.useNextCatchService();
            }
            repayHelper.setListener(new RepayCallback(this));
            repayHelper.execute();
            showLoadingDialog();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repay);
        orderDetailId = getStringExtra("arg0");
        payFlag = getStringExtra("arg1");
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "补缴费用");
        initViews();
    }
}
