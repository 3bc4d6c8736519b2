/*
 * Delivers the result of a PersonRes call to the listener on the given presenter: a 2xx status
 * leads to onSuccess with the body, and anything else, including a failed call, leads to onError
 * with a fixed message.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.PersonRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PersonCallback implements Callback<PersonRes> {    // 关键一步  实现callback的泛型接口

    final PatientListRequest presenter;

    PersonCallback(PatientListRequest Presenter) {
        this.presenter = Presenter;
    }

    @Override
    public void onFailure(Call<PersonRes> call, Throwable t) {        // 固定写法 请求失败时的回调
        if (presenter.listener != null)
            presenter.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<PersonRes> call, Response<PersonRes> response) { // 固定写法 请求成功时的回调
        // isSuccessful tests only for a 2xx code, not for a body, so a 2xx reply with no body
        // reaches onSuccess as null.
        if (!response.isSuccessful()) {
            if (presenter.listener != null)
                presenter.listener.onError("请求失败了");
            return;
        }
        Log.e("response = ", String.valueOf(response.body()));
        if (presenter.listener != null)
            presenter.listener.onSuccess(response.body());
    }
}
