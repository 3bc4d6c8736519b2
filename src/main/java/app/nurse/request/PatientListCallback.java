/*
 * Relays the patient order-list reply to PatientListPresenter's listener: onSuccess with the
 * decoded body, or onError with a fixed message when the call fails or yields no body.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.GetOrderListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PatientListCallback implements Callback<GetOrderListRes> {    // 关键一步  实现callback的泛型接口

    final PatientListPresenter presenter;

    PatientListCallback(PatientListPresenter Presenter) {
        this.presenter = Presenter;
    }

    @Override
    public void onFailure(Call<GetOrderListRes> call, Throwable t) {        // 固定写法 请求失败时的回调
        if (presenter.listener != null)
            presenter.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<GetOrderListRes> call, Response<GetOrderListRes> response) { // 固定写法 请求成功时的回调
        // Retrofit leaves body() null for a non-2xx reply, so HTTP errors end here; the check also
        // guards the toString call below.
        if (response.body() == null) {
            if (presenter.listener != null)
                presenter.listener.onError("请求失败了");
            return;
        }
        Log.e("response = ", response.body().toString());
        if (presenter.listener != null)
            presenter.listener.onSuccess(response.body());
    }
}
