package com.lorleren.pat.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.lorleren.pat.R;
import com.lorleren.pat.ui.activity.launch.LaunchRecommendActivity;
import com.lorleren.pat.ui.activity.mdochome.PatBaseActivity;

import java.io.File;

import app.check.net.CheckPrivateUrlApi;
import app.util.CachePath;
import app.util.IntentUtil;
import app.util.PrefsStore;
import app.util.ToastUtil;
import modulebase.net.res.check.CheckPrivateUrlRes;

/**
 * Consent dialog with two layouts, agreementLayout and tipsLayout, switched by the buttons.
 * Agreeing is refused until the policy addresses have loaded.
 */
public class Pop222Activity extends PatBaseActivity {

    //协议按钮
    TextView privacyText;

    private View tipsLayout;//提示界面
    private View agreementLayout;//隐私协议弹窗

    //隐私协议地址信息
    CheckPrivateUrlRes.PriUrlObj privacyInfo;
    /**
     * Both fields stay null until PrivacyPolicyCallback gets a response with code 0.
     */
    CheckPrivateUrlRes.PriUrlObj userInfo;

    private TextView outText;//退出程序
    private TextView returnText;//返回重试
    TextView tipsText;//不同意协议弹窗信息


    /**
     * 隐私弹窗默认文案
     */
    String noticeText = "感谢您使用青松云健康服务平台App，当您使用本软件时，我们可能会对您的部分个人信息进行收集、使用，请您仔细阅读《用户隐私政策》 《用户协议》并确认我们对您个人信息的处理规则，主要包括：1、我们如何收集和使用个人信息；2、我们对cookie和同类技术的使用。";


    /**
     * 设置隐私按钮文案
     *
     * @return spannableString
     */
    final SpannableString buildAgreementSpan() {
        // The span offsets depend on noticeText. End offsets are exclusive: 55..63 covers 8
        // characters and 64..70 covers 6. Editing the text means recounting both ranges.
        SpannableString ss = new SpannableString(noticeText);
        //设置《用户隐私政策》《用户协议》两段文字点击跳转
        ss.setSpan(new PrivacyUrlSpan(this, this, Color.parseColor("#1A9B89"), false), 55, 63, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new UserAgreementSpan(this, this, Color.parseColor("#1A9B89"), false), 64, 70, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop222);
        super.afterContentView();

        //拒绝协议
        findViewById(R.id.tv_cancel22).setOnClickListener(this);
        //同意协议
        findViewById(R.id.tv_agree).setOnClickListener(this);
        privacyText = findViewById(R.id.tv_private);
        privacyText.setOnClickListener(this);

        tipsLayout = findViewById(R.id.ll_tips);//提示再次弹窗消息弹窗
        agreementLayout = findViewById(R.id.ll_agreement);//隐私协议弹窗

        tipsText = findViewById(R.id.tv_tips);

        returnText = findViewById(R.id.tv_return);
        outText = findViewById(R.id.tv_out);
        outText.setOnClickListener(this);
        returnText.setOnClickListener(this);

        //获取地址接口
        CheckPrivateUrlApi checkPrivateUrlApi = new CheckPrivateUrlApi(this);

        // The callback fills privacyInfo and userInfo. The agreement spans are attached only after
        // that.
        checkPrivateUrlApi.setListener(new PrivacyPolicyCallback(this));
        //调用接口
        checkPrivateUrlApi.execute();

    }

    @Override
    protected void onViewClicked(int viewId) {


        if (viewId == R.id.tv_agree) {//同意协议
            //协议地址为空时给予提示不操作
            if (privacyInfo == null || userInfo == null) {
                // Nothing is written to PrefsStore, so the dialog state stays unchanged.
                ToastUtil.showToast("服务器繁忙，请稍后再试");
                return;
            }

            //将是否同意协议写入本地
            PrefsStore.putPref(PrefsStore.keyFirstAgree, "agree");


            String fileName = CachePath.getLaunchCachePath();
            File launchFile = new File(fileName);
            if (launchFile.exists()) {
                IntentUtil.startActivity(LaunchRecommendActivity.class);
            } else {
                IntentUtil.startActivity(LaunchRecommendActivity.class);
            }
            // Finishing removes the dialog, so back does not return to it.
            this.finish();

        } else if (viewId == R.id.tv_cancel22) {//拒绝之后给提示
            // Exactly one of the two layouts is visible at a time.
            agreementLayout.setVisibility(View.GONE);
            tipsLayout.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.tv_out) {//二次确认退出
            // Exits without writing the keyFirstAgree flag.
            finish();
        } else if (viewId == R.id.tv_return) {//返回上层弹窗，二次确认协议
            // Restores the original dialog, so agreeing is possible again.
            agreementLayout.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.GONE);
        } else super.onViewClicked(viewId);
    }

}
