/*
 * Login screen offering password login and verification-code login on a two-page pager, plus links
 * to registration, password reset, usage terms and a debug settings screen. Page 0 is a
 * PasswordLoginPresenter and page 1 a CodeLoginPresenter, and several methods cast
 * pagerAdapter.pages by those indexes, so the order built in initViews must stay fixed. A tap on
 * the login button picks the flow by the current page. Code login takes two steps: loginByCode
 * hands the code to the page for checking, and the login request is sent only from onVerifyResult
 * once that check passes. Login results and the usage-terms lookup come back through onEvent.
 */
package maccount.ui.activity.account;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.igexin.sdk.PushManager;
import com.library.baseui.view.page.ViewPagerNotSlide;

import com.lorleren.pat.R;
import app.help.request.HelpDetailsPresenter;
import app.account.request.LoginRequest;
import app.login.ui.CodeLoginPresenter;
import app.login.ui.PasswordLoginPresenter;
import app.base.AppConfig;
import app.check.net.CheckPrivateUrlApi;
import app.base.ActionBarBaseActivity;
import ui.adapter.ImagePagerAdapter;
import lib.ui.bean.ConsultTabParam;
import app.ui.dialog.ConfirmDialog;
import app.ui.base2.BasePage;
import app.util.FileNameEncoder;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.PrefsStore;
import app.util.ToastUtil;
import lib.common.base.util.date.DateUtil;

import java.util.ArrayList;
import java.util.Date;

import dranodor.net.res.other.HelpDetailsRes;
import maccount.net.res.user.UserPatDTO;
import maccount.ui.activity.pwd.MAccountPwdActivity;

import modulebase.net.res.check.CheckPrivateUrlRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.event.RefreshMainPat;
import modulebase.ui.view.down.VerificationCodeVoiceView;

import org.greenrobot.eventbus.EventBus;

/**
 * describe：登录页面
 *
 */
public class MAccountLoginActivity extends ActionBarBaseActivity implements View.OnLongClickListener {
    TextView loginTv, codeLoginTv, pwdLoginTv, forgetPwdTv;
    ViewPagerNotSlide pager;
    /**
     * Created lazily and shared by both login paths, so onVerifyResult relies on loginByCode
     * having created it.
     */
    private LoginRequest loginPresenter;
    private View settingView;
    /**
     * Phone of the latest attempt; after a successful login it is compared with the stored login
     * name and then saved.
     */
    private String phone;
    /**
     * Password of the latest attempt; code login clears it to an empty string.
     */
    private String password;
    private ImagePagerAdapter pagerAdapter;//viewPager适配器
    /**
     * Confirm dialog built in onCreate with this activity as listener; it offers cancel or
     * register when the phone is not registered.
     */
    private ConfirmDialog dialog;
    private CheckBox protocolCheckBox;
    private TextView protocolTv;
    /**
     * Created on the first terms tap and reused for later taps.
     */
    private HelpDetailsPresenter protocolDialog;
    TextView tipsTv;//友情提示
    RecyclerView tipsList;//友情提示列表
    CheckPrivateUrlRes.PriUrlObj privateUrlObj;

    /**
     * Validates that a code was requested (cid present) and typed, then shows loading and passes
     * both to the code page for checking. No login request is sent here.
     */
    private void loginByCode() {
        if (loginPresenter == null) {
            loginPresenter = new LoginRequest(this);
        }
        // Index 1 must hold the CodeLoginPresenter added in initViews, or this cast fails.
        CodeLoginPresenter codeLoginPresenter = (CodeLoginPresenter) pagerAdapter.pages.get(1);
        phone = codeLoginPresenter.getPhone();
        password = "";

        String cid = codeLoginPresenter.getCodeCid();
        String captcha = codeLoginPresenter.getCode();
        // An empty cid means no code was sent yet, so the user is asked to request one first.
        if (TextUtils.isEmpty(cid)) {
            ToastUtil.showToast("请先获取验证码");
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        showLoading();
        codeLoginPresenter.setCodeCid(cid, captcha);
    }

    //验证码校验通过后再进行验证码登录
    public void onVerifyResult(boolean result) {
        // A failed check only clears the loading indicator, and the user stays on the page to
        // retry.
        if(!result){
            dismissLoading();
            return;
        }

        CodeLoginPresenter codeLoginPresenter = (CodeLoginPresenter) pagerAdapter.pages.get(1);
        // cid and code are read again from the page rather than passed in.
        String cid=codeLoginPresenter.getCodeCid();
        String captcha = codeLoginPresenter.getCode();
        String clientId = PushManager.getInstance().getClientid(this);
        // phone comes from the field set in loginByCode, together with the push client id.
        loginPresenter.setCaptchaLogin(phone,clientId, captcha, cid);
        loginPresenter.execute();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_setting) {
            IntentUtil.startActivity(UrlSettingActivity.class);
        }
        if (v.getId() == R.id.login_pwd_tv) {
            // The password tab gets color 0xff11b8a1 and the code tab 0xffcccccc. Page 1 is told
            // it is hidden, and the forget-password link is shown because it only applies to
            // password login.
            pwdLoginTv.setTextColor(0xff11b8a1);
            codeLoginTv.setTextColor(0xffcccccc);
            pager.setCurrentItem(0, true);
            pagerAdapter.pages.get(0).onShow();
            pagerAdapter.pages.get(1).onHide(new String[0]);
            forgetPwdTv.setVisibility(View.VISIBLE);
        }
        if (v.getId() == R.id.login_code_tv) {
            // The code tab gets the active color and hides the forget-password link.
            codeLoginTv.setTextColor(0xff11b8a1);
            pwdLoginTv.setTextColor(0xffcccccc);
            pager.setCurrentItem(1, true);
            pagerAdapter.pages.get(1).onShow();
            forgetPwdTv.setVisibility(View.GONE);
        }
        if (v.getId() == R.id.login_forget_pwd_tv) {
            IntentUtil.startActivity(MAccountPwdActivity.class, "forget_psw");
        }
        if (v.getId() == R.id.login_register_tv) {
            // Register prefills the number typed on the password page, passed as the extra the
            // register screen reads into its phone box.
            PasswordLoginPresenter passwordLoginPresenter = (PasswordLoginPresenter) pagerAdapter.pages.get(0);
            phone = passwordLoginPresenter.getPhone();
            IntentUtil.startActivity(MAccountRegisterActivity.class, phone);
        }
        if (v.getId() == R.id.protocol_tv) {
            /*
            使用协议
             */
            if (protocolDialog == null) {
                protocolDialog = new HelpDetailsPresenter(this);
            }
            // Looks up the entry titled "使用条款". The result returns to onEvent as event 800, which
            // opens it.
            protocolDialog.listNewsByTitle("使用条款");
            showLoading();
            protocolDialog.execute();
        }
        if (v.getId() == R.id.login_tv) {
            // Login is blocked until the agreement box is checked.
            if (!protocolCheckBox.isChecked()) {
                ToastUtil.showToast("请阅读并同意示例健康中心服务协议");
                return;
            }
            // Page 0 runs password login; any other page runs code login.
            if (pager.getCurrentItem() == 0) {
                loginByPassword();
            } else {
                loginByCode();
            }
        }
    }

    /**
     * Reads phone and password from page 0 and sends the login at once, with the password passed
     * through FileNameEncoder.encode and the push client id attached.
     */
    private void loginByPassword() {
        if (loginPresenter == null) {
            loginPresenter = new LoginRequest(this);
        }
        PasswordLoginPresenter passwordLoginPresenter = (PasswordLoginPresenter) pagerAdapter.pages.get(0);
        phone = passwordLoginPresenter.getPhone();
        password = passwordLoginPresenter.getPassword();
        showLoading();
        String cId = PushManager.getInstance().getClientid(this);
        loginPresenter.setPasswordLogin(phone, FileNameEncoder.encode(password), cId);
        loginPresenter.execute();
    }

    /**
     * Current pager index: 0 means password login and 1 means code login.
     */
    public int getPageNumber() {
        return pager.getCurrentItem();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the setting is in place when the base setup runs.
        setDefaultDayNight(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_login);
        setTransparentBar();
        showLeftTitle(R.mipmap.back);
        setLineVisible(false);

        initViews();

        // The long-press listener is attached only when Logger.enabled is set, and onLongClick
        // returns false so the press is never consumed.
        if (Logger.enabled) {
            loginTv.setOnLongClickListener(this);
        }

        dialog = new ConfirmDialog(this);
        dialog.setListener(this);
        dialog.setGravity(Gravity.CENTER);

        // Privacy URL check runs at start, and its result goes to UrlCheckCallback rather than
        // onEvent.
        CheckPrivateUrlApi privateUrl=new CheckPrivateUrlApi(this);
        privateUrl.setListener(new UrlCheckCallback(this));
        privateUrl.execute();
    }

    private void initViews() {
        //调试页面
        settingView = findViewById(R.id.tv_setting);
        settingView.setOnClickListener(this);
        // The debug settings entry is visible only when AppConfig.getEnv() returns 1.
        if (AppConfig.getEnv() == 1) {
            settingView.setVisibility(View.VISIBLE);
        } else {
            settingView.setVisibility(View.GONE);
        }

        tipsList=findViewById(R.id.rc_tips);
        tipsList.setLayoutManager(new LinearLayoutManager(this));

        tipsTv=findViewById(R.id.tv_tips);
        loginTv = findViewById(R.id.login_tv);

        //ViewPager
        pager = findViewById(R.id.page);

        pwdLoginTv = findViewById(R.id.login_pwd_tv);
        codeLoginTv = findViewById(R.id.login_code_tv);

        protocolTv = findViewById(R.id.protocol_tv);
        protocolCheckBox = findViewById(R.id.checkBox);
        protocolTv.setOnClickListener(this);

        View voiceLayout=findViewById(R.id.voice_code_ll);
        VerificationCodeVoiceView voiceCodeView=findViewById(R.id.voice_code_vc);
        TextView voiceMsgTv=findViewById(R.id.voice_code_msg_tv);

        loginTv.setOnClickListener(this);
        pwdLoginTv.setOnClickListener(this);
        codeLoginTv.setOnClickListener(this);
        findViewById(R.id.login_register_tv).setOnClickListener(this);
        forgetPwdTv = findViewById(R.id.login_forget_pwd_tv);
        forgetPwdTv.setOnClickListener(this);

        // Both pages receive loginTv, the shared login button.
        PasswordLoginPresenter passwordPresenter = new PasswordLoginPresenter(this, loginTv);
        CodeLoginPresenter codeLoginPresenter = new CodeLoginPresenter(this, loginTv);
        //将输入框中的view传过去。
        codeLoginPresenter.bindVoiceViews(voiceLayout,voiceCodeView,voiceMsgTv);

        // This order fixes the indexes used elsewhere: 0 is password login and 1 is code login.
        ArrayList<BasePage> pages = new ArrayList<>();
        pages.add(passwordPresenter);
        pages.add(codeLoginPresenter);
        pagerAdapter = new ImagePagerAdapter(pages);
        pager.setAdapter(pagerAdapter);
    }

    @Override
    public void onEvent(int eventId, Object jsonOrT, String method, String message) {
        switch (eventId) {
            // On login success, if a different phone was stored before, the saved patient is
            // cleared first. Then the current phone becomes the saved login name and the saved
            // password is blanked.
            case 300:
                String hisPhone = PrefsStore.getPref(PrefsStore.keyLoginName);
                if (!TextUtils.isEmpty(hisPhone) && !hisPhone.equals(phone)) {
                    UserManager.saveUserPat(null);//如果手机号发生改变，清除本地数据
                }
                PrefsStore.putPref(PrefsStore.keyLoginName, phone);
                PrefsStore.putPref(PrefsStore.keyLoginPassword, "");

                dismissLoading();
                // Private ID card and mobile are merged into pat, and the matched record is
                // attached as patRecord before saving.
                UserPatDTO patDTO = (UserPatDTO) jsonOrT;
                patDTO.setPatIdCard();
                UserPat pat = patDTO.pat;
                //添加匹配的病人信息
                pat.patRecord = patDTO.userCommonPatVo;

                // The login time is stamped in DateUtil.DATE_TIME_FORMAT. Then the patient is
                // saved, push is initialised, a RefreshMainPat event is posted and this screen
                // closes.
                pat.loginTime=DateUtil.format(new Date(),DateUtil.DATE_TIME_FORMAT);
                UserManager.saveUserPat(pat);
                PushManager.getInstance().initialize(getApplicationContext());
                EventBus.getDefault().post(new RefreshMainPat());
                // Replacing message makes the base onEvent below receive the success text.
                message = "登录成功";
                finish();
                break;
            case 800://获取注册说明与使用条款
                dismissLoading();
                HelpDetailsRes detailsRes = (HelpDetailsRes) jsonOrT;

                ConsultTabParam tabParam=new ConsultTabParam();
                // A null result only shows a toast and opens nothing.
                if(detailsRes==null){
                    ToastUtil.showToast("暂无信息");
                    break;
                }
                // newsType "URL" opens sourceUrl as type 1; any other type shows the content text
                // as type 2.
                if("URL".equals(detailsRes.newsType)){
                    tabParam.url=detailsRes.sourceUrl;
                    tabParam.title=detailsRes.title;
                    tabParam.type=1;
                }else{
                    tabParam.content=detailsRes.content;
                    tabParam.type=2;
                    tabParam.title=detailsRes.title;
                }
                IntentUtil.startActivityWithBundle(MBaseWebFlyActivity.class,tabParam);
                break;
            case 501:
                dismissLoading();
                break;
            // Shows the dialog offering "取消" or "去注册".
            case 506:
                dismissLoading();
                dialog.setTitleAndMessage("提示", "该手机号没有注册");
                dialog.setButtons("取消", "去注册");
                dialog.show();
                break;
            default:
                dismissLoading();
                break;
        }
        // Every case, including the ones that break early, reaches the base handler with the
        // possibly changed message.
        super.onEvent(eventId, jsonOrT, method, message);
    }

    @Override
    public void onCallbackStrings(int what, int position, String... params) {
        // Only position 2 is handled: it opens registration with the phone from the password page,
        // as the register link does.
        switch (position) {
            case 2:
                PasswordLoginPresenter passwordLoginPresenter = (PasswordLoginPresenter) pagerAdapter.pages.get(0);
                phone = passwordLoginPresenter.getPhone();
                IntentUtil.startActivity(MAccountRegisterActivity.class, phone);
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
