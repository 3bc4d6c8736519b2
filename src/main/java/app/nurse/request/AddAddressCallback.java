/*
 * Routes the outcome of an address-save call back to the listener of the AddAddressPresenter it
 * holds. Transport failures and non-2xx statuses both become onError with one fixed message. 2xx
 * replies become onSuccess carrying the parsed AddressListRes.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.AddressListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddAddressCallback implements Callback<AddressListRes> {
    /**
     * The listener is read from this presenter each time a callback runs, so a listener set after
     * enqueue still gets the result.
     */
    private final AddAddressPresenter presenter;

    AddAddressCallback(AddAddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<AddressListRes> call, Throwable throwable) {
        if (presenter.listener != null) presenter.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<AddressListRes> call, Response<AddressListRes> response) {
        // This logs before the listener check, so the body, or "null" for a non-2xx reply, is
        // logged even when no listener is set.
        Log.e("response = " , String.valueOf(response.body()));
        if (presenter.listener != null) {
            // Retrofit leaves body() null for non-2xx statuses, so those go to onError.
            if (response.isSuccessful()) {
                presenter.listener.onSuccess(response.body());
            } else {
                presenter.listener.onError("请求失败了");
            }
        }
    }
}
