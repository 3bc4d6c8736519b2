/*
 * Handles the result of an activate-bind request for AuthorizeActivity: both paths hide the
 * loading indicator and show a toast, and a success also calls doSearch on the activity.
 */
package com.elvitec.pat.mhealthcare.ui.activity.authorize;

import app.util.ToastUtil;

import app.device.net.grant.ActivateBindRequest;

import modulebase.net.res.authorize.SearchPersonRes;

class AuthorizeResultCallback implements ActivateBindRequest.ActivateBindListener {

    final AuthorizeActivity activity;

    AuthorizeResultCallback(AuthorizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object res) {
        this.activity.dismissLoading();
        // The response must be a SearchPersonRes; any other type throws ClassCastException here.
        SearchPersonRes tmpRes = (SearchPersonRes) res;
        ToastUtil.showToast(tmpRes.getMsg());
        this.activity.doSearch();

    }

    @Override
    public void onError(String error) {
        this.activity.dismissLoading();
        ToastUtil.showToast(error);

    }

}
