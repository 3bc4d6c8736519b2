/*
 * Lets the user type a verification code and, once it has at least four characters, looks up the
 * payment it belongs to. Each change in codeLayout calls submitCode, which sends the code and the
 * logged-in user's id through OrderConfirmPresenter. VerifyHosPayCallback then stores payInfo and
 * fills the name, amounts and record number into this page's package-visible views. The confirm
 * button opens NursePayActivity from payInfo, and the clear button wipes the code and payInfo.
 * setActivity must run before initView, which passes activity to the keyboard helper.
 */
package app.nurse.qrpay;


import mroom.ui.activity.UserManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import modulebase.ui.view.down.CodeEditLayout;
import modulebase.ui.view.down.VerificationCodeView;

import dranodor.net.req.nurse.GetOrderListReq;
import dranodor.net.res.nurse.VarifyHosPayCodeRes;
import dranodor.ui.activity.medical_pay.PrescriptionDrugPayActivity;
import dranodor.ui.activity.nurse.NursePayActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.base2.BasePage;
import consult.event.MessageEvent;
import app.nurse.request.OrderConfirmPresenter;
import app.res9.DrawableResources;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.util.AppHelper;
import app.util.IntentUtil;
import com.library.base.view.code.CodeRequest;

public class VerifyCodeView extends BasePage implements View.OnClickListener {

    public PrescriptionDrugPayActivity activity;
    private VerificationCodeView codeView;
    private TextView clearButton;
    View confirmButton;
    TextView numberText;
    TextView nameText;
    TextView totalMoneyText;
    TextView actualMoneyText;
    View scrollView;
    TextView noticeText;
    CodeEditLayout codeLayout;
    /**
     * Created on the first code long enough to send, then reused for later submissions; a new
     * callback is set on it each time.
     */
    private OrderConfirmPresenter verifyRequest;
    /**
     * Null until a reply succeeds. While it is null, the confirm button does nothing.
     */
    VarifyHosPayCodeRes.VarifyHosPayCode payInfo;

    public VerifyCodeView(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard that initView opened.
        AppHelper.hideKeyboard(activity);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.pager_window_pay);
        clearButton= (TextView) findView(ViewIds.tv_clear);
        nameText = (TextView) findView(ViewIds.tv_name);
        numberText = (TextView) findView(ViewIds.tv_number);
        totalMoneyText = (TextView) findView(ViewIds.tv_total_money);
        actualMoneyText = (TextView) findView(ViewIds.tv_actual_money);
        noticeText = (TextView) findView(ViewIds.tv_notice);
        scrollView = findView(ViewIds.scrollView);
        confirmButton = findView(ViewIds.tv_confirm);
        confirmButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        codeLayout = (CodeEditLayout) findView(ViewIds.code_ll);
        codeLayout.setItemWidth(150);

        codeView= (VerificationCodeView)findView(ViewIds.login_code_vc);

        //设置输入四位验证码监听
        codeLayout.setOnCodeChangListener(new CodeChangeListener());

        //监听图片验证码
        codeView.setOnRequestCode(new CodeRequestListener());
        codeView.setTextColors(new int[]{0xFF0893FF,0xFF939699});
        codeView.setBgIcons(new int[]{DrawableResources.hos_account_verification_code_bg,DrawableResources.hos_account_verification_code_bg});
        codeView.setTextSize(13);
        codeView.initView();//生成一次验证码

        List<EditText> editTexts = codeLayout.getEditList();
        // Focuses the first input and opens the keyboard so typing can start at once. This is
        // skipped when the layout has no inputs.
        if(editTexts != null && editTexts.size() > 0){
            codeLayout.setEditFocus(true,editTexts.get(0));
            AppHelper.showKeyboard(editTexts.get(0),activity);
        }

    }

    @Override
    public void doRequest() {

    }

    @Override
    public void loadData() {
        doRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent msg){

    }

    private void submitCode() {
        // 提交输入的验证码
        String verifyCode= codeLayout.getCode();
        // For example, "12" is not sent but "1234" is. Because this runs on every change, each
        // change that leaves four or more characters sends another request.
        boolean canRequest = !TextUtils.isEmpty(verifyCode) && verifyCode.length() >= 4;
        if(canRequest){
            if(verifyRequest == null){
                verifyRequest = new OrderConfirmPresenter(this);
            }
            GetOrderListReq req = verifyRequest.getRequest();
            req.setLoginUserId(UserManager.getUser().id);
            req.setCode(verifyCode);
            Log.e("req ",req.toString());
            verifyRequest.setListener(new VerifyHosPayCallback(this));
            verifyRequest.execute();
            showLoading();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == ViewIds.tv_clear){
            // Hides the result area and the confirm button and drops payInfo, so confirm has
            // nothing to act on until a new code is verified.
            codeLayout.clearCode();
            scrollView.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            payInfo = null;
        }else if(id == ViewIds.tv_confirm){
            if(payInfo == null){
                return;
            }
            // Without an expid, only the amount, order number and code are passed. With one, the
            // record, expid, qrcode and readypaynum are added. In both cases the amount becomes a
            // string by appending "", and "0" and "334" are passed as fixed values.
            if (TextUtils.isEmpty(payInfo.expid)) {
                IntentUtil.startActivity(NursePayActivity.class, payInfo.getStrActualPayable()+"",payInfo.getOrderNumber(),"0", "334", payInfo.getCode());
            }else{
                IntentUtil.startActivity(NursePayActivity.class,  payInfo.getStrActualPayable()+"",payInfo.getOrderNumber(),"0", "334", payInfo.getCode(),payInfo.getCompatRecord(),payInfo.expid,payInfo.qrcode,payInfo.readypaynum);
            }
        }
    }

    public void setActivity(PrescriptionDrugPayActivity activity) {
        this.activity = activity;
    }

    /**
     * Every code change calls submitCode, which checks the length itself.
     */
    class CodeChangeListener implements CodeEditLayout.OnCodeChangeListener {

        @Override
        public void onCodeChange(String code) {
            // 提交输入的验证码
            submitCode();
        }

    }

    class CodeRequestListener implements CodeRequest.CodeRequestListener{

        @Override
        public void onVerifyResult(boolean result, Object tag) {

        }
        @Override
        public void onSendFailed(int what) {

        }
        @Override
        public void onRequestCode(CodeRequest request) {

        }
    }

}
