package app.doc.home2;

import android.view.View;

import app.check.net.CheckIsCheckingApi;
import modulebase.net.res.check.CheckIsCheckingRes;

/** While the app is under review the drug entries are hidden, as the orders tab hides its shop rows. */
class CheckingStatusCallback implements CheckIsCheckingApi.CheckIsCheckingListener {
    final DocHomeFragment2 owner;

    CheckingStatusCallback(DocHomeFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        CheckIsCheckingRes res = (CheckIsCheckingRes) result;
        if (res.code == 0) {
            owner.enabled = !res.obj;
            owner.ll2.setVisibility(res.obj ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onError(String error) {
    }
}
