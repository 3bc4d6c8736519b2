/*
 * Reports the fetchDordeNixTips reply to ConsultReminderRequest's listener. A failed call or a
 * null body yields a fixed error message, and any other reply passes the raw GetDordeNixTipsRes
 * body on.
 */
package app.dordenix;

import android.util.Log;

import mroom.net.res.drug_person.GetDordeNixTipsRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TipsCallback implements Callback<GetDordeNixTipsRes> {

    final ConsultReminderRequest owner;

    TipsCallback( ConsultReminderRequest request ) {
        owner = request;
    }

    @Override
    public void onFailure(Call<GetDordeNixTipsRes> Call, Throwable t) {

        if (owner.listener != null) {
            owner.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<GetDordeNixTipsRes> Call, Response<GetDordeNixTipsRes> response) {

        // Because Retrofit gives a null body for non-2xx responses, this single check treats HTTP
        // errors and empty replies alike, and the early return keeps the log from touching null.
        if (response.body() == null) {
            if (owner.listener != null) {
                owner.listener.onError("请求失败了");
            }
            return;
        }

        Log.e("response = ", response.body().toString());

        if (owner.listener != null) {
            owner.listener.onResult(response.body());
        }
    }
}
