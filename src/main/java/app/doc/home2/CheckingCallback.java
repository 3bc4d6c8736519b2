/*
 * Applies the CheckIsCheckingApi result to an OrderPager. On code 0 it stores the boolean in
 * owner.checking. When checking is true it hides the check, shop and out order rows together with
 * their three companion views; when it is false it shows all six. Non-zero codes and request
 * errors leave the page unchanged.
 */
package app.doc.home2;

import android.view.View;

import app.check.net.CheckIsCheckingApi;

import modulebase.net.res.check.CheckIsCheckingRes;

class CheckingCallback implements CheckIsCheckingApi.CheckIsCheckingListener {
    final OrderPager owner;

    CheckingCallback(OrderPager orderPager) {
        this.owner = orderPager;
    }

    @Override
    public void onSuccess(Object object) {
        CheckIsCheckingRes res = (CheckIsCheckingRes) object;
        if (res.code == 0) {
            // checking starts as true in OrderPager and is replaced only when a code-0 response
            // arrives.
            owner.checking = res.obj;
            if (owner.checking) {
                owner.checkOrderRow.setVisibility(View.GONE);
                owner.shopOrderRow.setVisibility(View.GONE);
                owner.orderOutRow.setVisibility(View.GONE);
                owner.checkView.setVisibility(View.GONE);
                owner.outView.setVisibility(View.GONE);
                owner.shopView.setVisibility(View.GONE);
            } else {
                owner.checkOrderRow.setVisibility(View.VISIBLE);
                owner.shopOrderRow.setVisibility(View.VISIBLE);
                owner.orderOutRow.setVisibility(View.VISIBLE);
                owner.checkView.setVisibility(View.VISIBLE);
                owner.outView.setVisibility(View.VISIBLE);
                owner.shopView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(String msg) {
        // 接口失败
    }
}
