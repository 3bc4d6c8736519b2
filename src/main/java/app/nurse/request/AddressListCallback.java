/*
 * Delivers address-list replies to the AddressListPresenter's listener and treats any reply with a
 * non-null body as success, logging that body as JSON. A null body, which covers non-2xx statuses,
 * and transport failures both produce the same fixed error message.
 */
package app.nurse.request;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse.AddressListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddressListCallback implements Callback<AddressListRes> {
    private final AddressListPresenter presenter;

    AddressListCallback(AddressListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<AddressListRes> call, Throwable throwable) {
        if (presenter.listener != null) presenter.listener.onError("服务器繁忙，请稍后再试");
    }

    @Override
    public void onResponse(Call<AddressListRes> call, Response<AddressListRes> response) {
        // Success hinges on body() being non-null rather than on isSuccessful(); a fresh Gson
        // re-serializes the body only for the log.
        if (presenter.listener != null && response.body() != null) {
            Log.e("response = " , new Gson().toJson(response.body()));
            presenter.listener.onSuccess(response.body());
        }else if (presenter.listener != null){
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }

    }
}
