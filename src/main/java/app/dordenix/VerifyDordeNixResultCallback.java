/*
 * Bridges Retrofit's callback for a verify call to PersonVerifyTask's callback field. That field
 * is read when the reply arrives, so if it is null the outcome is dropped.
 */
package app.dordenix;

import android.util.Log;

import mroom.net.res.drug_person.VrifyDordeNixInfoRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports to the listener of PersonVerifyTask: the raw verify body on a successful response, a fixed
 * message otherwise.
 */
class VerifyDordeNixResultCallback implements Callback<VrifyDordeNixInfoRes> {

    final PersonVerifyTask owner;

    VerifyDordeNixResultCallback( PersonVerifyTask request ) {
        owner = request;
    }

    @Override
    public void onFailure(Call<VrifyDordeNixInfoRes> Call, Throwable t) {

        if (owner.callback != null) {
            owner.callback.onFailure("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<VrifyDordeNixInfoRes> Call, Response<VrifyDordeNixInfoRes> response) {

        // Non-2xx statuses and null bodies both count as failures. Logging comes only after this
        // check, so toString is never called on a null body.
        if (!response.isSuccessful() || response.body() == null) {
            if (owner.callback != null) {
                owner.callback.onFailure("请求失败了");
            }
            return;
        }

        Log.e("response = ",response.body().toString());

        if (owner.callback != null) {
            owner.callback.onSuccess(response.body());
        }
    }
}
