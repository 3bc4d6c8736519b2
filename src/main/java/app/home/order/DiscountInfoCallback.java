/*
 * Hands the coupon-list reply of DiscountInfoPresenter to its listener. A non-null body is logged
 * and passed to onSuccess. A call failure, or a reply with no body such as one with a non-2xx
 * status, sends the fixed busy-server text to onError.
 */
package app.home.order;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse2.GetRequirementCouponListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * describe: 优惠券回调
 */
class DiscountInfoCallback implements Callback<GetRequirementCouponListRes> {
    final DiscountInfoPresenter presenter;

    DiscountInfoCallback(DiscountInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<GetRequirementCouponListRes> call, Throwable t) {
        if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<GetRequirementCouponListRes> call, Response<GetRequirementCouponListRes> response) {
        // Both conditions must hold for success. A missing listener suppresses the error branch
        // too, so nothing is reported.
        if (presenter.listener != null && response.body() != null) {
            Log.e("response = ", new Gson().toJson(response.body()));
            presenter.listener.onSuccess(response.body());
        } else {
            if (presenter.listener != null) {
                presenter.listener.onError("服务器繁忙，请稍后再试");
            }
        }
    }
}
