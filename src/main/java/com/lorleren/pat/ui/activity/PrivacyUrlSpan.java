package com.lorleren.pat.ui.activity;

import android.content.Context;
import android.view.View;

import lib.ui.bean.ConsultTabParam;
import app.util.IntentUtil;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.view.txt.TxtClickSpan;

//用户点击隐私协议
class PrivacyUrlSpan extends TxtClickSpan {
    final Pop222Activity activity;

    public PrivacyUrlSpan(Pop222Activity activity, Context context, int linkColor, boolean isUnderLine) {
        super(context, linkColor, isUnderLine);
        this.activity = activity;
    }

    /**
     * Reads privacyInfo at click time. The span is attached only after privacyInfo and userInfo
     * are both set.
     */
    @Override
    public void onClick(View view) {
        ConsultTabParam consultTabParam = new ConsultTabParam();
        consultTabParam.url = activity.privacyInfo.url;
        consultTabParam.title = activity.privacyInfo.name;
        // Same request as UserAgreementSpan; only the source object differs.
        consultTabParam.type = 1;
        IntentUtil.startActivityWithBundle(MBaseWebFlyActivity.class, consultTabParam);
    }
}
