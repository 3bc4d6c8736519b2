/*
 * Shows an image captcha in a popup on the registration screen. The user can reload the image or
 * submit an answer, and when the check passes the dialog hands a filled register request to its
 * popup listener. The caller first calls showCaptcha, which stores the businessId and phone that
 * the later requests need. Taps then start presenters that report back through onEvent, with this
 * dialog as the listener. Each request shows the activity's loading dialog, and each handled reply
 * in onEvent hides it again.
 */
package app.captcha;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.core.EventListener;

import app.help.request.CodeImagePresenter;
import app.help.request.VerifyCodePresenter;
import com.lorleren.pat.R;

import maccount.net.req.account.MAccountRegisterReq;
import maccount.net.res.help.CodeImageRes;
import maccount.net.res.help.VarifyCodeImageRes;
import maccount.ui.activity.account.MAccountRegisterActivity;

import app.popup4.BasePopup;
import app.util.AppHelper;
import app.util.ToastUtil;

/**
 * 验证码弹框
 */
public class CaptchaDialog extends BasePopup implements View.OnClickListener, EventListener {

    private ImageView codeImage;
    private EditText codeInput;
    private String businessId;
    private final MAccountRegisterActivity registerActivity;

    private int mode = -1;
    /**
     * 输入的验证码
     */
    private String captcha;
    /**
     * 手机号
     */
    private String phone;

    /**
     * The cast ties this dialog to the register activity. Passing any other Activity fails here
     * with ClassCastException. The kept reference is used to show and hide that activity's loading
     * dialog.
     */
    public CaptchaDialog(Activity activity) {
        super(activity);
        registerActivity = (MAccountRegisterActivity) activity;
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_image_code666);
        codeImage = (ImageView) findView(R.id.iv_code);
        codeInput = (EditText) findView(R.id.et_code);
        // The confirm button, the image itself and the close icon all route to onClick, which
        // tells them apart by view id.
        findView(R.id.tv_confirm111).setOnClickListener(this);
        codeImage.setOnClickListener(this);
        findView(R.id.iv_close).setOnClickListener(this);


    }


    @Override
    public void onProgress(int msgid, String requestId, String taskId, long total, long current) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.iv_code) {
            CodeImagePresenter codeImagePresenter = new CodeImagePresenter(this);
            // Uses the phone stored by the last showCaptcha call; before any such call it is null.
            codeImagePresenter.setPatMobile(phone);
            codeImagePresenter.execute();
            registerActivity.showLoadingDialog();
        } else if (id == R.id.tv_confirm111) {
            // Kept in a field because the success reply in onEvent puts this same text into the
            // register request.
            captcha = codeInput.getText().toString().trim();

            if (TextUtils.isEmpty(captcha)) {
                ToastUtil.showToast("请填写正确的验证结果");
                return;
            }

            // 校验图形验证码
            VerifyCodePresenter verifyCodePresenter = new VerifyCodePresenter(this);
            // businessId comes from the last image shown, so the answer is checked against that
            // image.
            verifyCodePresenter.checkCode(phone, businessId, captcha);
            verifyCodePresenter.execute();
            registerActivity.showLoadingDialog();
        }
    }

    /**
     * 显示验证码图片
     */
    public void showCaptcha(CodeImageRes codeImageRes, String phone) {
        Bitmap bitmap = AppHelper.decodeBase64ToBitmap(codeImageRes.base64Url);
        codeImage.setImageBitmap(bitmap);
        businessId = codeImageRes.businessId;
        this.phone = phone;
    }


    @Override
    public void onEvent(int msgid, Object object, String requestId, String uri) {
        switch (msgid) {
            // 验证码图片获取成功
            case 8002: {
                CodeImageRes codeImageRes = ((CodeImageRes) object);
                // A reloaded image keeps the phone already stored, so only the picture and
                // businessId change.
                showCaptcha(codeImageRes, phone);
                registerActivity.dismissLoading();
                break;
            }

            // 验证码校验成功
            case 8003: {
                VarifyCodeImageRes varifyCodeImageRes = ((VarifyCodeImageRes) object);
                MAccountRegisterReq req = new MAccountRegisterReq();
                req.captcha = captcha;
                req.cid = varifyCodeImageRes.cid;
                req.phone = phone;
                // 提交注册请求
                popupListener.onCallback(1243, 0, req);
                // Loading is hidden before the dialog closes itself, so the spinner does not
                // outlive the popup.
                registerActivity.dismissLoading();
                this.dismiss();
                break;
            }

            // 请求失败
            case 8004: {
                registerActivity.dismissLoading();
                // The uri and requestId strings are each shown as a toast when non-empty, so one
                // failure can raise up to two messages.
                if (!TextUtils.isEmpty(uri)) {
                    ToastUtil.showToast(uri);
                }
                if (!TextUtils.isEmpty(requestId)) {
                    ToastUtil.showToast(requestId);
                }
                Log.e("ss", "failed");
                break;
            }

            default:
                break;
        }
    }
}
