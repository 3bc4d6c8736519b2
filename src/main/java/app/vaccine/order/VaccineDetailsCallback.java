/*
 * Forwards a VaccineDetailsRes reply to the listener of an AddPatientTask. A present body is
 * logged as JSON and passed to onSuccess; failures and empty bodies give onError one fixed
 * message.
 */
package app.vaccine.order;

import android.util.Log;

import com.google.gson.Gson;
import com.lorleren.vaccine.net.res.VaccineDetailsRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VaccineDetailsCallback implements Callback<VaccineDetailsRes> {

    final AddPatientTask presenter;

    VaccineDetailsCallback(AddPatientTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<VaccineDetailsRes> call, Throwable t) {
        if (presenter.listener != null)
            presenter.listener.onError("服务器繁忙，请稍后再试");

    }

    @Override
    public void onResponse(Call<VaccineDetailsRes> call, Response<VaccineDetailsRes> response) {
        // Non-2xx statuses produce a null body and fall through to onError; without a listener
        // nothing is sent.
        if (presenter.listener != null && response.body() != null) {
            Log.e("response = ", new Gson().toJson(response.body()));

            presenter.listener.onSuccess(response.body());
        } else if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }

    }
}
