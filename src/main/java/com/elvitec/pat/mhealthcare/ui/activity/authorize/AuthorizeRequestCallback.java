/*
 * Receives the result of the application sent by the next button: on success it hides loading,
 * shows the server message and reruns doSearch with the text still in the box; on error it hides
 * loading and shows the error.
 */
package com.elvitec.pat.mhealthcare.ui.activity.authorize;

import app.util.ToastUtil;
import app.device.net.grant.GrantRequest;

import modulebase.net.res.authorize.SearchPersonRes;

class AuthorizeRequestCallback implements GrantRequest.GrantListener {
    final AuthorizeActivity activity;

    AuthorizeRequestCallback(AuthorizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.dismissLoading();
        SearchPersonRes res = (SearchPersonRes) result;
        ToastUtil.showToast(res.getMsg());
        activity.doSearch();
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
