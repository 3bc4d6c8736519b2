/*
 * Passes the reply to the order save on to the owning request's listener, with success decided by
 * the HTTP status rather than by the presence of a body.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.SaveOrderRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderSaveCallback implements Callback<SaveOrderRes> {
    final OrderSaveRequest owner;

    OrderSaveCallback(OrderSaveRequest request) {
        this.owner = request;
    }

    @Override
    public void onFailure(Call<SaveOrderRes> call, Throwable t) {
        if (this.owner.listener != null) {
            this.owner.listener.onError("请求失败了");
        }

    }

    @Override
    public void onResponse(Call<SaveOrderRes> call, Response<SaveOrderRes> response) {
        // Non-2xx replies arrive here with a null body and are reported through onError.
        Log.e("response = ", String.valueOf(response.body()));
        // Without a listener nothing else happens, though the body was already logged. A 2xx reply
        // goes to onSuccess with the body just as Retrofit decoded it.
        if (this.owner.listener != null) {
            if (!response.isSuccessful()) {
                this.owner.listener.onError("请求失败了");
                return;
            }
            this.owner.listener.onSuccess(response.body());
        }

    }
}
