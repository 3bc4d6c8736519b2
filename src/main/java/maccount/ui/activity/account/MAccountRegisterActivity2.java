/*
 * First registration step, where the user enters a phone number and solves an image captcha. On
 * create it pre-fills the phone from the "arg0" extra and asks a presenter for the registration
 * agreement's title. The refresh button fetches a captcha image for the phone, and the next button
 * sends the phone, the image's businessId and the typed answer for verification. Every reply comes
 * back through handleServerError keyed by action code: 8002 brings the image, 8003 the
 * verification result and 6200 the agreement title. A passed check opens the data-entry step with
 * a request carrying the phone, the captcha and the returned cid.
 */
package maccount.ui.activity.account;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.help.request.CodeImagePresenter;
import app.help.request.VerifyCodePresenter;

import app.code.net.CommentPresenter;
import app.base.ActionBarBaseActivity;
import lib.ui.bean.ConsultTabParam;
import app.util.AppHelper;
import app.util.IntentUtil;
import app.util.ToastUtil;

import maccount.net.req.account.MAccountRegisterReq;
import maccount.net.res.help.CodeImageRes;
import maccount.net.res.help.VarifyCodeImageRes;
import maccount.ui.activity.help.HelpUseInformActivity;

/**
 * 新用户注册(填写手机号及图形验证码)
 */
public class MAccountRegisterActivity2 extends ActionBarBaseActivity {
    private CommentPresenter sessionLoader;
    /**
     * Stays empty until the 6200 reply fills it, so an unchecked-box toast shown before then names
     * no agreement.
     */
    String protocolName = "";
    private View bjyhLayout;

    private TextView protocolText;
    /**
     * Set by each 8002 reply, so verification always sends the id of the most recently fetched
     * image.
     */
    private String businessId;//验证码图片id
    private String captcha;//图形验证码
    private EditText phoneEt, codeEt;
    private View cccView, codeLayout;
    private ImageView codeImage;
    private TextView refreshText;
    private View nextView;
    private CheckBox protocolCheckBox;
    /**
     * Re-read and trimmed on every refresh or next click, and reused when the 8003 reply builds
     * the next step's request, so the number forwarded is the one present when next was pressed.
     */
    private String phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_maccount_register2);
        showBackButton();
        setDarkBarStyle();

        setBarText(1, "新用户注册");

        phoneEt = (EditText) findViewById(R.id.et_phone);
        codeEt = (EditText) findViewById(R.id.et_code);
        cccView = findViewById(R.id.tv_ccc);
        codeLayout = findViewById(R.id.rl_code);
        codeImage = (ImageView) findViewById(R.id.iv_code);
        nextView = findViewById(R.id.tv_next);
        refreshText = (TextView) findViewById(R.id.tv_refresh);
        bjyhLayout = findViewById(R.id.ll_bjyh);

        refreshText.setOnClickListener(this);
        nextView.setOnClickListener(this);

        protocolText = (TextView) findViewById(R.id.protocol_tv);
        protocolText.setOnClickListener(this);

        protocolCheckBox = (CheckBox) findViewById(R.id.checkBox);
        // An incoming number is placed in the field with the cursor at its end.
        phone = getStringExtra("arg0");
        if (!TextUtils.isEmpty(phone)) {
            phoneEt.setText(phone);
            phoneEt.setSelection(phone.length());
        }

        // The agreement title arrives later as action 6200.
        sessionLoader = new CommentPresenter(this);
        sessionLoader.useRegistAgreement();
        sessionLoader.execute();

        showLoading();
    }

    @Override
    protected void onBarItemClick(int viewId) {
        if (viewId == R.id.tv_refresh) {
            phone = phoneEt.getText().toString().trim();
            // Only emptiness and a minimum length of 11 are checked, not the characters, so
            // "1380013800" (10 characters) is rejected while any 11-character text passes.
            if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                ToastUtil.showToast("请填写正确的手机号码");
                return;
            }

            // The reply arrives as action 8002.
            CodeImagePresenter presenter = new CodeImagePresenter(this);
            presenter.setPatMobile(phone);
            presenter.execute();

            showLoading();
            return;

        } else if (viewId == R.id.tv_next) {
            phone = phoneEt.getText().toString().trim();
            captcha = codeEt.getText().toString().trim();
            if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                ToastUtil.showToast("请填写正确的手机号码");
                return;
            }

            if (TextUtils.isEmpty(captcha)) {
                ToastUtil.showToast("请填写正确的验证结果");
                return;
            }

            if (!protocolCheckBox.isChecked()) {
                ToastUtil.showToast("您必须同意" + protocolName);
                return;
            }
            // The reply arrives as action 8003. Refresh and next both return before the super
            // call, while the agreement link falls through to it.
            VerifyCodePresenter presenter = new VerifyCodePresenter(this);
            presenter.checkCode(phone, businessId, captcha);
            presenter.execute();

            showLoading();
            return;

        } else if (viewId == R.id.protocol_tv) {
            // Type 4 asks the help screen for the agreement text.
            ConsultTabParam param = new ConsultTabParam();
            param.type = 4;
            IntentUtil.startActivityWithBundle(HelpUseInformActivity.class, param);
        }
        super.onBarItemClick(viewId);
    }

    /**
     * Replies are told apart by action code only, and every path hides the loading indicator
     * before passing to the base class.
     */
    @Override
    public void handleServerError(int action, Object result, String method, String errMsg) {
        if (8002 == action) {
            CodeImageRes codeResult = (CodeImageRes) result;
            businessId = codeResult.businessId;
            // The captcha input, next button and related views stay hidden until the first image
            // arrives, and the refresh label then changes to read as a refresh.
            Bitmap bitmap = AppHelper.decodeBase64ToBitmap(codeResult.base64Url);
            codeImage.setImageBitmap(bitmap);
            refreshText.setText("刷新图形验证码");
            bjyhLayout.setVisibility(View.VISIBLE);
            nextView.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.VISIBLE);
            cccView.setVisibility(View.VISIBLE);
        } else if (8003 == action) {
            VarifyCodeImageRes resultCode = (VarifyCodeImageRes) result;
            // Phone and captcha come from the fields saved at the next click, and cid comes from
            // the verification reply.
            MAccountRegisterReq registerReq = new MAccountRegisterReq();
            registerReq.captcha = captcha;
            registerReq.cid = resultCode.cid;//返回cid
            registerReq.phone = phone;
            IntentUtil.startActivityWithBundle(MAccountRegisterDataActivity.class, registerReq);
        } else if (6200 == action) {
            // For 6200 the reply's string form is used as the agreement name in both the label and
            // the unchecked-box toast.
            protocolName = result.toString();
            protocolText.setText(protocolName);
        }
        hideLoading();

        super.handleServerError(action, result, method, errMsg);
    }
}
