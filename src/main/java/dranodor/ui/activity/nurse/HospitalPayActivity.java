/*
 * Screen that checks a code typed by the user and then opens NursePayActivity for the verified
 * order. Every edit in codeLayout runs submitCode, which sends the code through
 * OrderConfirmPresenter, with HospitalPayCallback as listener, once at least four characters are
 * present. The confirm button reads verifiedCode, which this class does not assign itself. The
 * activity is registered with EventBus between onCreate and onDestroy, and any MessageEvent closes
 * it.
 */
package dranodor.ui.activity.nurse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import modulebase.ui.view.down.CodeEditLayout;
import modulebase.ui.view.down.VerificationCodeView;

import dranodor.net.req.nurse.GetOrderListReq;
import dranodor.net.res.nurse.VarifyHosPayCodeRes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.res9.DrawableResources;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.OrderConfirmPresenter;
import consult.event.MessageEvent;
import app.base.ActionBarBaseActivity;
import app.util.AppHelper;
import app.util.IntentUtil;
import com.library.base.view.code.CodeRequest;

public class HospitalPayActivity extends ActionBarBaseActivity
{
    CodeEditLayout codeLayout;
    View scrollView;
    TextView noticeView;
    TextView numberView;
    TextView nameView;
    TextView actualMoneyView;
    TextView totalMoneyView;
    private OrderConfirmPresenter presenter;
    /**
     * Holds the checked code's order data; while it is null the confirm button does nothing.
     */
    VarifyHosPayCodeRes.VarifyHosPayCode verifiedCode;
    private VerificationCodeView verificationCodeView;

    /**
     * Runs on every code change, so the request goes out as soon as the code reaches four
     * characters: "123" sends nothing, "1234" sends. Later edits that leave four or more
     * characters send again, reusing the presenter made on first use and showing the loading
     * dialog after execute.
     */
    private void submitCode() {
        boolean codeComplete = false;
        final String code = this.codeLayout.getCode();
        if (!TextUtils.isEmpty(code) && code.length() >= 4) {
            codeComplete = true;
        }
        if (codeComplete) {
            if (this.presenter == null) {
                this.presenter = new OrderConfirmPresenter(this);
            }
            final GetOrderListReq getOrderListReq = this.presenter.getRequest();
            getOrderListReq.setLoginUserId(this.appInstance.getPat().id);
            getOrderListReq.setCode(code);
            this.presenter.setListener(new HospitalPayCallback(this));
            this.presenter.execute();
            this.showLoadingDialog();
        }
    }

    private void initViews() {
        this.nameView = (TextView)this.findViewById(ViewIds.tv_name);
        this.numberView = (TextView)this.findViewById(ViewIds.tv_number);
        this.totalMoneyView = (TextView)this.findViewById(ViewIds.tv_total_money);
        this.actualMoneyView = (TextView)this.findViewById(ViewIds.tv_actual_money);
        this.noticeView = (TextView)this.findViewById(ViewIds.tv_notice);
        this.scrollView = this.findViewById(ViewIds.scrollView);
        this.findViewById(ViewIds.tv_confirm).setOnClickListener(this);
        this.codeLayout = (CodeEditLayout)this.findViewById(ViewIds.code_ll);
        this.codeLayout.setItemWidth(150);
        this.verificationCodeView = (VerificationCodeView)this.findViewById(ViewIds.login_code_vc);
        this.codeLayout.setOnCodeChangListener(new CodeChangeListener());
        this.verificationCodeView.setOnRequestCode(new VerificationCodeRequestListener());
        this.verificationCodeView.setTextColors(new int[] { -16215041, -7104871 });
        this.verificationCodeView.setBgIcons(new int[] { DrawableResources.hos_account_verification_code_bg, DrawableResources.hos_account_verification_code_bg });
        this.verificationCodeView.setTextSize(13.0f);
        this.verificationCodeView.initView();
    }

    /**
     * While the activity is registered, EventBus calls this on the main thread for each
     * MessageEvent, and the screen closes whatever the event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(final MessageEvent messageEvent) {
        this.finish();
    }

    /**
     * Only tv_confirm is handled here; other views go to the base class. Both branches pass the
     * payable amount as text, the order number, the fixed "0" and "334", and the code. A non-empty
     * expid also adds the compat record and the expid.
     */
    @Override
    public void onClick(final View view) {
        if (view.getId() == ViewIds.tv_confirm) {
            if (this.verifiedCode == null) {
                return;
            }
            if (TextUtils.isEmpty(this.verifiedCode.expid)) {
                IntentUtil.startActivity(NursePayActivity.class, "" + this.verifiedCode.getStrActualPayable(), this.verifiedCode.getOrderNumber(), "0", "334", this.verifiedCode.getCode());
            }
            else {
                IntentUtil.startActivity(NursePayActivity.class, "" + this.verifiedCode.getStrActualPayable(), this.verifiedCode.getOrderNumber(), "0", "334", this.verifiedCode.getCode(), this.verifiedCode.getCompatRecord(), this.verifiedCode.expid);
            }
            return;
        }
        super.onClick(view);
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_hospital_pay);
        this.setDarkBarStyle();
        this.showBackButton();
        this.setBarText(1, "\u7a97\u53e3\u4ea4\u8d39");
        this.initViews();
        // Pairs with unregister in onDestroy; without this call onBack would get no events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppHelper.hideKeyboardFromWindow(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * On every resume, focus and the soft keyboard go to the first code cell; a null or empty cell
     * list skips this.
     */
    @Override
    protected void onResume() {
        super.onResume();
        final List<EditText> editList = this.codeLayout.getEditList();
        if (editList != null && editList.size() > 0) {
            this.codeLayout.setEditFocus(true, editList.get(0));
            AppHelper.showKeyboard(editList.get(0), this);
        }
    }

    /**
     * The text passed in is ignored; submitCode rereads the whole code from codeLayout.
     */
    class CodeChangeListener implements CodeEditLayout.OnCodeChangeListener
    {
        @Override
        public void onCodeChange(final String s) {
            HospitalPayActivity.this.submitCode();
        }
    }

    /**
     * All three callbacks are empty, so requests, verify results and send failures from the
     * verification-code view have no effect here.
     */
    class VerificationCodeRequestListener implements CodeRequest.CodeRequestListener
    {
        @Override
        public void onRequestCode(final CodeRequest codeRequest) {
        }

        @Override
        public void onVerifyResult(final boolean b, final Object o) {
        }

        @Override
        public void onSendFailed(final int n) {
        }
    }
}
