/*
 * Second step of the phone change: the user enters a new number and a code sent to it, and the
 * screen submits the binding. It takes the CaptchaVo from the old-number step, so the request
 * carries both the old code pair and the new one. A type 30101 reply stores the new number
 * locally, posts a PatCardEvent and closes the screen.
 */
package maccount.ui.activity.phone;


import mroom.ui.activity.UserManager;
import android.text.TextUtils;

import app.account.request.PhoneBindingRequest;

import lib.common.util.text.format.SpanUtil;
import com.library.base.view.code.CodeRequest;

import app.util.PrefsStore;
import app.util.ToastUtil;

import modulebase.net.res.code.CaptchaVo;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.event.PatCardEvent;

import org.greenrobot.eventbus.EventBus;

public class MAccountPhoneBindingNewActivity extends MABasePhoneBindingActivity {

    /**
     * Holds the cid and value of the code already verified for the old number; initData reads it
     * from the "bean" extra.
     */
    CaptchaVo captchaVo;
    private PhoneBindingRequest bindPresenter;

    /**
     * Notifies EventBus subscribers with type 11 and two class names after a successful change.
     */
    private void postPatCardEvent() {
        PatCardEvent event = new PatCardEvent();
        event.type = 11;
        event.setClsName("MAccountUserDataActivity", "BoundBaseActivity");
        EventBus.getDefault().post(event);
    }


    /**
     * Left empty because this step submits through PhoneBindingRequest rather than through the
     * code view's verify call.
     */
    @Override
    protected void onRequestResult(boolean result, Object data) {
    }

    @Override
    protected void initData() {
        captchaVo = (CaptchaVo) getSerializableExtra("bean");
        hideOldPhone();
        nextButton.setText("确定");
        bindPresenter = new PhoneBindingRequest(this);
    }

    @Override
    protected void onCodeRequested(CodeRequest codeRequest) {
        String newPhone = newPhoneEdit.getText().toString();

        // The number is checked before a code is asked for, so an invalid entry sends nothing.
        if (!SpanUtil.isPhone(newPhone)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }

        codeView.sendCodeOfType(newPhone, 6);
    }

    @Override
    protected void onTextChanged2(CharSequence s, int start, int before, int count) {
        String newPhone = newPhoneEdit.getText().toString();
        String code = codeEdit.getText().toString();

        // The button is selected only when the number passes isPhone and a code has been typed. It
        // stays clickable either way, and onBarItemClick repeats the checks.
        if (SpanUtil.isPhone(newPhone) && !TextUtils.isEmpty(code)) {
            nextButton.setSelected(true);
        } else {
            nextButton.setSelected(false);
        }
    }

    @Override
    protected void onBarItemClick(int clickId) {
        if (clickId == R.id.phone_next_tv) {
            // submit
            String captchaCid = codeView.getCodeCid();

            // An empty cid means no code has been requested for the new number yet; this is
            // checked before the number and the code.
            if (TextUtils.isEmpty(captchaCid)) {
                ToastUtil.showToast("请先获取验证码");
                return;
            }

            String newPhone = newPhoneEdit.getText().toString();
            String code = codeEdit.getText().toString();

            if (!SpanUtil.isPhone(newPhone)) {
                ToastUtil.showToast("请输入正确的手机号码");
                return;
            }

            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast("请输入验证码");
                return;
            }

            // Passes the old cid and value first, then the new cid, code and number.
            bindPresenter.setBindingFields(captchaVo.cid, captchaVo.value, captchaCid, code, newPhone);
            showLoadingDialog();
            bindPresenter.execute(newPhone);
        }
    }


    @Override
    public void handleServerError(int request, Object object, String msg, String phone) {
        switch (request) {
            case 30101:
                // For 30101 the phone argument holds the new number. It is stored as the login
                // name and as the cached user's mobile.
                PrefsStore.putPref(PrefsStore.keyLoginName, phone);

                UserPat data = UserManager.getUser();
                data.setPatMobile(phone);
                UserManager.saveUserPat(data);

                postPatCardEvent();
                finish();
                // The success text replaces msg, and the base handler gets an empty errorCode.
                msg = "修改成功";
                break;
        }
        // Runs for every request type, including after the 30101 branch has already called finish.
        dismissLoading();
        super.handleServerError(request, object, msg, "");
    }
}
