/*
 * First step of the phone change: sends a code to the number on record and verifies what the user
 * types. The code view reports the verification through onRequestResult. On success it hands the
 * cid and the typed code to MAccountPhoneBindingNewActivity and closes this screen.
 */
package maccount.ui.activity.phone;


import mroom.ui.activity.UserManager;
import android.text.TextUtils;

import com.library.base.view.code.CodeRequest;

import app.util.IntentUtil;
import app.util.ToastUtil;

import modulebase.net.res.code.CaptchaVo;

public class MAccountPhoneBindingOldActivity extends MABasePhoneBindingActivity {


    /**
     * Kept in a field because the verify result arrives later, in onRequestResult.
     */
    private String verifyCode;
    private String oldMobile;

    @Override
    protected void initData() {
        oldMobile = UserManager.getUser().getPatMobile();
        showOldPhone(oldMobile);
    }


    @Override
    protected void onCodeRequested(CodeRequest codeRequest) {
        // No format check here, since the number comes from the stored user.
        codeView.sendCodeOfType(oldMobile, 5);
    }

    @Override
    protected void onTextChanged2(CharSequence s, int start, int before, int count) {
        String code = codeEdit.getText().toString();

        if (!TextUtils.isEmpty(code)) {
            nextButton.setSelected(true);
        } else {
            nextButton.setSelected(false);
        }
    }

    @Override
    protected void onBarItemClick(int clickId) {
        if (clickId == R.id.phone_next_tv) {
            verifyCode = codeEdit.getText().toString();

            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtil.showToast("请输入验证码");
                return;
            }
            showLoadingDialog();
            codeView.sendCodeToPhone(verifyCode);
        }
    }

    @Override
    protected void onRequestResult(boolean result, Object data) {
        dismissLoading();
        // On failure the screen stays open.
        if (!result) {
            return;
        }
        CaptchaVo codeBean = new CaptchaVo();
        codeBean.cid = codeView.getCodeCid();
        codeBean.value = verifyCode;

        IntentUtil.startActivityWithBundle(MAccountPhoneBindingNewActivity.class, codeBean);

        finish();
    }

}
