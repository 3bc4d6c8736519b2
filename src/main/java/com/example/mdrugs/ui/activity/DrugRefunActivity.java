/*
 * Submits a refund request for the order passed in "arg0". Tapping the action bar's right-hand
 * "提交" button calls onRightClick. That method rejects an empty reason with a toast. Otherwise it
 * fills a RefundOrderTask request with the order number and reason, then runs it with a
 * RefundSubmitCallback while a loading dialog shows. A RefundRemarkWatcher observes the reason
 * box, and countText is package-visible for it.
 */
package com.example.mdrugs.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import app.base.ActionBarBaseActivity;
import app.drug.order.net.RefundOrderTask;
import com.lorleren.pat.R;
import app.util.ToastUtil;

import com.example.mdrugs.net.req.DrugDetailsReq;

/**
 * 发起退款申请
 */
public class DrugRefunActivity extends ActionBarBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_refun);

        setDarkBarStyle();
        showBackButton();
        setBarText(1, "退款申请");
        setBarText(2, "提交");
        orderNumber = getStringExtra("arg0");
        initViews();
    }
    private String orderNumber;
    RefundOrderTask refundRequest;
    EditText reasonInput;
    TextView countText;
    private void initViews() {
        reasonInput = (EditText)findViewById(R.id.et_content);
        countText = (TextView)findViewById(R.id.tv_count);
        reasonInput.addTextChangedListener(new RefundRemarkWatcher(this));
    }

    //点击提交发起退款申请
    @Override
    protected void onRightClick() {
        // The text is trimmed, so whitespace-only input such as "   " becomes "" and gets the
        // toast instead of being sent.
        String reason = reasonInput.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showToast("请填写具体原因");
            return;
        }
        // The task is reused across taps. Each tap overwrites its order number, reason and
        // listener before running it again.
        if (refundRequest == null) {
            refundRequest = new RefundOrderTask(this);
        }
        //请求退款的接口，传订单编号 退款原因
        DrugDetailsReq request = refundRequest.getRequest();
        request.setOrderNumber(orderNumber);
        request.setReason(reason);
        refundRequest.setListener(new RefundSubmitCallback(this));
        showLoadingDialog();
        refundRequest.execute();
    }


}
