/*
 * Reports the updateOrderAddress reply, typed as GetDocListRes, to UpdateOrderAddressRequest's
 * listener. A failed call or a null body yields a fixed message that differs from the one the
 * package's other callbacks use; otherwise the listener gets the raw body.
 */
package app.dordenix;

import android.util.Log;

import com.google.gson.Gson;

import mroom.net.res.drug_person.GetDocListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UpdateOrderAddressCallback implements Callback<GetDocListRes> {

    final UpdateOrderAddressRequest owner;

    UpdateOrderAddressCallback( UpdateOrderAddressRequest request ) {
        owner = request;
    }

    @Override
    public void onFailure(Call<GetDocListRes> Call, Throwable t) {

        if (owner.listener != null) {
            owner.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<GetDocListRes> Call, Response<GetDocListRes> response) {

        // With no listener nothing happens at all, not even the log.
        if (owner.listener != null && response.body() != null) {
            // Serializes the body with a fresh Gson only for logging.
            Log.e("response = ",new Gson().toJson(response.body()));
            owner.listener.onResult(response.body());
        }
        else if (owner.listener != null) {
            owner.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
