/*
 * Hands the share-URL reply of the scan-code request to ScanCodePresenter's listener, calling
 * onSuccess with the decoded body, or onError with a fixed message when the call fails or returns
 * no body.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.GetShareUrlRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ScanCodeCallback implements Callback<GetShareUrlRes> {    // 关键一步  实现callback的泛型接口

    final ScanCodePresenter presenter;

    ScanCodeCallback(ScanCodePresenter Presenter) {
        this.presenter = Presenter;
    }

    @Override
    public void onFailure(Call<GetShareUrlRes> call, Throwable t) {        // 固定写法 请求失败时的回调
        if (presenter.listener != null)
            presenter.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<GetShareUrlRes> call, Response<GetShareUrlRes> response) { // 固定写法 请求成功时的回调
        // Checked before logging because toString below would throw on a null body, and a non-2xx
        // reply gives a null body too.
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
