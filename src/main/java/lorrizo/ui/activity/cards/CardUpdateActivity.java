/*
 * onCreate binds the views, hides every section, loads the patient and lets showUpdateSection
 * reveal the one that the "arg0" type needs. The save button calls onRightClick, which checks the
 * input and passes it to save. save fills one ModifyCardTask for the type and executes it under a
 * loading dialog. Request 1712 comes back through handleServerError, which writes the new value
 * into pat, posts it on EventBus for the detail and choose screens, and closes the page. For a
 * mobile change, SendCodeCallback stores the number that received a code, and saving demands that
 * same number.
 */
package lorrizo.ui.activity.cards;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.ActionBarBaseActivity;
import app.util.AppHelper;
import app.util.PrefsStore;
import app.util.ToastUtil;
import app.ui.base.BaseActivity;
import lib.utils.base.string.text.IdCardValidator;
import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;
import com.library.base.view.code.CodeRequest;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.event.PatCardEvent;
import modulebase.ui.view.down.VerificationCodeView;
import lorrizo.R;

import org.greenrobot.eventbus.EventBus;
import q.a.a.patcard.ModifyCardTask;

/**
 * 描    述：常用就诊人 修改姓名、身份证号、手机号、现住址、所在公司
 */
public class CardUpdateActivity extends ActionBarBaseActivity {
    RelativeLayout inputLayout;
    EditText patInfoEdit;
    ImageView cancelIcon;
    LinearLayout idCardInfoLayout;// 身份证号码输入时 出现的年龄与性别布局
    TextView ageText;
    TextView genderText;

    // 修改手机布局 - 验证码与手机号布局
    LinearLayout modifyPhoneLayout;
    TextView phoneText;
    EditText patPhoneEdit; // 输入手机号
    EditText patCodeEdit;// 验证码
    VerificationCodeView codeView;

    // 接收参数 - 需要修改的就诊人实体、修改的类型
    protected IllPatRes pat;// 需要修改的就诊人
    protected int updateType; //修改的类型： 1 修改姓名 2 身份证号 3 手机号 4现住址 5所在公司
    private ModifyCardTask presenter; // 修改就诊人task
    /**
     * Code request id read from PrefsStore at save time and sent along with the entered code for a
     * mobile change.
     */
    private String codeCid = "";
    private String inputCode = "";
    /**
     * Number captured in SendCodeCallback. onRightClick only saves a phone equal to it, and
     * handleServerError writes it into pat.
     */
    private String phone;
    private PatCardEvent cardEvent;
    private String changedText; //输入框中输入的文字
    /**
     * Copied in onRightClick before the empty check, so handleServerError stores the value that
     * was sent even if the edit box changes later.
     */
    private String inputValue;  // 点击保存时输入框中的文字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.macrd_activity_card_update);
        setDarkBarStyle();
        showBackButton();
        // 绑定View
        inputLayout = findViewById(R.id.input_text_rl);
        patInfoEdit = findViewById(R.id.pat_info_et);
        cancelIcon = findViewById(R.id.cancel_iv);
        idCardInfoLayout = findViewById(R.id.pat_IDCard_info_ll);
        ageText = findViewById(R.id.pat_age_tv);
        genderText = findViewById(R.id.pat_genter_tv);
        modifyPhoneLayout = findViewById(R.id.modify_phone_ll);
        phoneText = findViewById(R.id.phone_text_tv);
        patPhoneEdit = findViewById(R.id.pat_phone_et);
        patCodeEdit = findViewById(R.id.pat_code_et);
        codeView = findViewById(R.id.code_view);

        // 取消
        findViewById(R.id.cancel_iv).setOnClickListener(this);

        // 初始化布局
        modifyPhoneLayout.setVisibility(View.GONE);
        idCardInfoLayout.setVisibility(View.GONE);
        inputLayout.setVisibility(View.GONE);

        // 需要修改的就诊人
        pat = (IllPatRes) getSerializableExtra("bean");
        // Without a "bean" extra, the patient record held by appInstance is edited instead.
        if (pat == null) {
            pat = appInstance.getPat().patRecord;
        }
        // This value decides the title, the visible section, the checks in onRightClick and the
        // task call in save.
        updateType = NumberUtil.parseInt(getStringExtra("arg0"));
        // 设置Title
        setBarText(1, getTitleByType(updateType));
        setBarText(2, "保存");
        // Must run after pat and updateType are set, because it reads both.
        showUpdateSection();
    }

    protected void showUpdateSection() {
        // Types 1, 2, 4 and 5 share the single edit box, prefilled with the current value. Only
        // type 2 attaches the text listener that drives the age and gender preview. Type 3 shows
        // the phone and code layout instead, and any other type leaves every section hidden.
        switch (updateType) { // 根据不同的类型 让对应的ui显示出来
            case 1:
                inputLayout.setVisibility(View.VISIBLE);
                patInfoEdit.setText(pat.commpatName);// 原姓名
                break;
            case 2:
                patInfoEdit.addTextChangedListener(new BaseActivity.TextChangeListener());
                inputLayout.setVisibility(View.VISIBLE);
                patInfoEdit.setText(pat.commpatIdcard); // 原来的身份证号
                break;
            case 3:
                // Two ARGB colours for the code view. The view is then initialised and its code
                // requests go to SendCodeCallback.
                codeView.setTextColors(new int[]{0xFF0893FF, 0xFF999999});
                codeView.initView();
                codeView.setOnRequestCode(new SendCodeCallback());
                modifyPhoneLayout.setVisibility(View.VISIBLE);
                break;
            case 4: // 现居住地
                inputLayout.setVisibility(View.VISIBLE);
                patInfoEdit.setText(pat.address);
                break;
            case 5:// 所在公司
                inputLayout.setVisibility(View.VISIBLE);
                patInfoEdit.setText(pat.workCompany);
                break;
        }
    }

    @Override
    protected void onBarItemClick(int id) {
        // Empties the shared edit box so the user can retype from scratch.
        if (id == R.id.cancel_iv) {
            patInfoEdit.setText("");
        }
    }

    @Override
    public void handleServerError(int req, Object result, String error, String code) {
        dismissLoading();
        // Request 1712 is the modify call, and its code string, parsed as a number, names the
        // changed field. Codes 1 to 3 match updateType, but 6 means address and 7 means company.
        // Each case writes the sent value into pat and posts it with its own event type. For
        // example, code 7 sets workCompany and posts type 13.
        if (req == 1712) {
            int type = NumberUtil.parseInt(code);
            switch (type) {
                case 1: // 姓名
                    pat.commpatName = inputValue;
                    cardEvent = new PatCardEvent();
                    cardEvent.type = 4;
                    cardEvent.setClsName(PatCardDetailActivity.class, PatCardChooseActivity.class);
                    cardEvent.pat = new IllPatRes();
                    cardEvent.pat = pat;
                    EventBus.getDefault().post(cardEvent);
                    break;
                case 2: // 身份证号
                    pat.commpatIdcard = inputValue;
                    cardEvent = new PatCardEvent();
                    cardEvent.type = 5;
                    cardEvent.setClsName(PatCardDetailActivity.class, PatCardChooseActivity.class);
                    cardEvent.pat = pat;
                    EventBus.getDefault().post(cardEvent);
                    break;
                case 3:// 手机号
                    pat.commpatMobile = phone;
                    cardEvent = new PatCardEvent();
                    cardEvent.type = 6;
                    cardEvent.setClsName(PatCardDetailActivity.class, PatCardChooseActivity.class);
                    cardEvent.pat = pat;
                    EventBus.getDefault().post(cardEvent);

                    break;
                case 7: // 所在公司
                    pat.workCompany = inputValue;
                    cardEvent = new PatCardEvent();
                    cardEvent.type = 13;
                    cardEvent.setClsName(PatCardDetailActivity.class, PatCardChooseActivity.class);
                    cardEvent.pat = pat;
                    EventBus.getDefault().post(cardEvent);
                    break;
                case 6: // 现居住地
                    pat.address = inputValue;
                    cardEvent = new PatCardEvent();
                    cardEvent.type = 12;
                    cardEvent.setClsName(PatCardDetailActivity.class, PatCardChooseActivity.class);
                    cardEvent.pat = pat;
                    EventBus.getDefault().post(cardEvent);
                    break;
            }
            // Reached for every 1712 reply. A code outside the cases still toasts and finishes,
            // but posts no event.
            ToastUtil.showToast("修改成功");
            finish();
        }
        // Runs for every request, 1712 included, with the code replaced by an empty string.
        super.handleServerError(req, result, error, "");
    }

    @Override
    protected void onRightClick() {
        String text;
        // Types 1, 2, 4 and 5 save the edit box text untrimmed. Every other type, type 3 included,
        // runs the mobile checks in order: phone, stored code id, entered code, then phone match.
        // The first failure stops with a toast. Example: a user who asked for a code on one number
        // and then typed another number gets the mismatch toast.
        switch (updateType) {
            case 1:
            case 2:
            case 4:
            case 5:
                text = patInfoEdit.getText().toString();
                inputValue = text;
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showToast("请输入信息");
                    return;
                }
                // The empty strings fill the code id and code slots, which only the mobile change
                // uses.
                save(text, "", "");
                break;
            default:
                text = patPhoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                codeCid = PrefsStore.getPref(PrefsStore.keyCodeCid);
                if (TextUtils.isEmpty(codeCid)) {
                    ToastUtil.showToast("请获取验证码");
                    return;
                }
                inputCode = patCodeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(inputCode)) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                //保证必须是输入的同一个手机号码
                if (!text.equals(phone)) {
                    ToastUtil.showToast("请输入获取验证码手机号");
                    return;
                }
                save(text, codeCid, inputCode);
                break;
        }
    }

    // 校验输入并提交修改
    protected void save(String newInfo, String codeCid, String code) {
        // Created on the first save and reused for later attempts.
        if (presenter == null) {
            presenter = new ModifyCardTask(this);
        }
        switch (updateType) {
            case 1: // 修改姓名
                presenter.modifyCommpatName(pat.id, newInfo, pat.isDefault);
                break;
            case 2: // 身份证号修改
                // The ID and mobile checks return before execute and showLoading, so a rejected
                // value sends nothing and shows no dialog.
                if (!IdCardValidator.isValid(newInfo)) {
                    ToastUtil.showToast("请输入正确的身份证号");
                    return;
                }
                presenter.modifyCommpatIdcard(pat.id, newInfo, pat.isDefault);
                break;
            case 3: // 手机号
                if (!SpanUtil.isPhone(newInfo)) {
                    ToastUtil.showToast("请输入正确的手机号码");
                    return;
                }
                // Only the mobile call leaves out pat.isDefault; it sends the code id and code
                // instead.
                presenter.modifyCommpatMobile(pat.id, newInfo, codeCid, code);
                break;
            case 4: // 现居住地
                presenter.modifyCommpatAddress(pat.id, newInfo, pat.isDefault);
                break;
            case 5: // 所在公司
                presenter.modifyCommpatWorkCompany(pat.id, newInfo, pat.isDefault);
                break;
        }
        // The request is started before the dialog is shown, and handleServerError dismisses the
        // dialog.
        presenter.execute();
        showLoading();
    }

    @Override
    //文本改变后，判断显示控件
    protected void onTextChanged2(CharSequence s, int start, int before, int count) {
        changedText = s.toString();
        // 如果没有输入，取消显示
        if (TextUtils.isEmpty(changedText)) {
            cancelIcon.setVisibility(View.GONE);
        } else {
            cancelIcon.setVisibility(View.VISIBLE);
        }
        // 当身份证号输入18位的时候 自动获取年龄、性别 身份证正则校验
        if (changedText.length() == 18 && IdCardValidator.isValid(changedText)) {
            idCardInfoLayout.setVisibility(View.VISIBLE);
            ageText.setText("" + AppHelper.getAgeFromIdCard(changedText));
            genderText.setText(IdCardValidator.getGender(changedText));
        } else {
            idCardInfoLayout.setVisibility(View.GONE);
        }
    }

    // 根据不同的类型 设置标题
    private String getTitleByType(int updateType) {
        String title;
        // Any type outside 1 to 5 gets an empty title.
        switch (updateType) {
            case 1:
                title = "修改姓名";
                break;
            case 2:
                title = "修改身份证号";
                break;
            case 3:
                title = "修改手机号";
                break;
            case 4:// 现居住地
                title = "修改现住址";
                break;
            case 5: // 所在公司
                title = "修改所在公司";
                break;
            default:
                title = "";
                break;
        }
        return title;
    }

    /**
     * Handles the code view's request to send a code for a mobile change.
     */
    class SendCodeCallback implements CodeRequest.CodeRequestListener {

        @Override
        public void onRequestCode(CodeRequest codeRequest) {
            // Stored in phone even when the check below fails, so a rejected number also changes
            // which number onRightClick will accept.
            phone = patPhoneEdit.getText().toString().trim();
            if (!SpanUtil.isPhone(phone)) {
                ToastUtil.showToast("请输入正确的手机号");
                return;
            }
            // Ties the code to this patient's id before requesting a code of kind 8 for the
            // entered number.
            codeView.setCommpatId(pat.id);
            codeView.sendCodeOfType(phone, 8);
        }

        @Override
        public void onVerifyResult(boolean isSuccess, Object modeCode) {
        }

        @Override
        public void onSendFailed(int msgCode) {
        }
    }
}
