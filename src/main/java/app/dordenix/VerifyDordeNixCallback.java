/*
 * Passes the verifyDordeNixInfo reply to VerifyDordeNixRequest's listener. A failed call or a null
 * body yields a fixed error message; otherwise the raw VrifyDordeNixInfoRes body is passed on.
 */
package app.dordenix;

import android.util.Log;

import mroom.net.res.drug_person.VrifyDordeNixInfoRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VerifyDordeNixCallback implements Callback<VrifyDordeNixInfoRes> {

    final VerifyDordeNixRequest owner;

    VerifyDordeNixCallback( VerifyDordeNixRequest request ) {
        owner = request;
    }

    @Override
    public void onFailure(Call<VrifyDordeNixInfoRes> Call, Throwable t) {

        if (owner.listener != null) {
            owner.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<VrifyDordeNixInfoRes> Call, Response<VrifyDordeNixInfoRes> response) {

        // Logs before any check; String.valueOf turns a missing body into "null" instead of
        // throwing.
        Log.e("response = ",String.valueOf(response.body()));

        if (owner.listener != null) {
            // Also catches non-2xx statuses, for which Retrofit returns a null body.
            if (response.body() == null) {
                owner.listener.onError("请求失败了");
                return;
            }
            owner.listener.onResult(response.body());
        }
    }
}
