/*
 * Lets the user send a tip. onCreate reads the service order id, doctor id and user type from
 * arg0, arg1 and arg2. It then sets a four-column non-scrolling grid on the list and requests a
 * money list for user type NURSE through MoneyPresenter with MoneyListCallback. Tapping save
 * validates the typed amount and sends it, together with the ids, through a fresh MoneyRequester
 * handled by SaveMoneyCallback.
 */
package dranodor.ui.activity.nurse;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.MoneyPresenter;
import app.nurse.request.MoneyRequester;
import app.base.ActionBarBaseActivity;
import app.util.ToastUtil;

import dranodor.net.req.nurse.MoneyReq;

/**
 * 打赏一下
 */

public class RewardActivity extends ActionBarBaseActivity {
    RecyclerView recyclerView;
    EditText moneyInput;
    private MoneyPresenter nurseHelper;
    private MoneyRequester rewardHelper;
    private String userType, docId, serviceOrderId;

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.tv_save) {
            String money = moneyInput.getText().toString().trim();
            // Blank or whitespace-only input is stopped here, before any request object is built.
            if (TextUtils.isEmpty(money)) {
                ToastUtil.showToast("请输入打赏金额");
                return;
            }
            // A new requester is built on each tap, so no request field carries over from an
            // earlier attempt.
            rewardHelper = new MoneyRequester(this);
            MoneyReq request = rewardHelper.getRequest();
            request.setUserType(userType);
            request.setDocId(docId);
            request.setLoginUserId(UserManager.getUser().id);
            request.setServiceOrderId(serviceOrderId);
            // Only emptiness is checked above, so text that does not parse as a double is rejected
            // here. For example, "12.5" is sent as 12.5.
            try {
                request.setMoney(Double.parseDouble(money));
            } catch (NumberFormatException e) {
                ToastUtil.showToast("请输入打赏金额");
                return;
            }
            Log.e("req ", request.toString());
            Log.e("req ss", request.service);
            rewardHelper.setListener(new SaveMoneyCallback(this));
            rewardHelper.execute();
            showLoadingDialog();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "表心意");
        serviceOrderId = getStringExtra("arg0");
        docId = getStringExtra("arg1");
        userType = getStringExtra("arg2");
        recyclerView = findViewById(ViewIds.rc_data);
        moneyInput = findViewById(ViewIds.et_money);
        findViewById(ViewIds.tv_save).setOnClickListener(this);
        // Four columns laid out vertically; this manager's class is not shown here, so only its
        // constructor arguments are known.
        NonScrollableGridLayoutManager layoutManager = new NonScrollableGridLayoutManager(this, 4, GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        nurseHelper = new MoneyPresenter(this);
        // The list request always uses the fixed user type NURSE, independent of the userType
        // extra used when saving.
        nurseHelper.getRequest().setUserType("NURSE");
        nurseHelper.setListener(new MoneyListCallback(this));
        nurseHelper.execute();
        showLoadingDialog();
    }
}
