package com.lorleren.pat.ui.activity;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;

import app.check.net.CheckPrivateUrlApi;
import modulebase.net.res.check.CheckPrivateUrlRes;

class PrivacyPolicyCallback implements CheckPrivateUrlApi.CheckPrivateUrlListener {
    final Pop222Activity activity;

    PrivacyPolicyCallback(Pop222Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        CheckPrivateUrlRes checkPrivateUrlRes = (CheckPrivateUrlRes) object;
        // Non-zero codes and onError leave both fields null, so tv_agree keeps refusing.
        if (checkPrivateUrlRes.code == 0) {
            //解析用户隐私政策地址、用户服务协议地址

            CheckPrivateUrlRes.CheckPriUrlObj checkPriUrlObj = checkPrivateUrlRes.obj;

            activity.privacyInfo = checkPriUrlObj.privacyAgreementInfo;
            String securityName = activity.privacyInfo != null ? activity.privacyInfo.name : null;
            String url = activity.privacyInfo != null ? activity.privacyInfo.url : null;
            activity.userInfo = checkPriUrlObj.userAgreementInfo;


            // Concatenating with "" turns a null notice into the text "null".
            activity.tipsText.setText(checkPriUrlObj.disagreementNotice + "");
            // The spans dereference both objects when clicked, so they are attached only when both
            // are present.
            if (activity.privacyInfo != null && activity.userInfo != null) {
                SpannableString ss = activity.buildAgreementSpan();
                activity.privacyText.setText(ss);
                // Without LinkMovementMethod the spans would not receive clicks.
                activity.privacyText.setMovementMethod(LinkMovementMethod.getInstance());
            }

        }
    }

    @Override
    public void onError(String error) {

    }
}
