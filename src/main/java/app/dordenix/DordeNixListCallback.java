/*
 * Passes the fetchDordeNixList reply to SubstituteMedicineRequest's listener. A failed call or a
 * missing body produces a fixed error message; otherwise the listener gets the raw body.
 */
package app.dordenix;

import android.util.Log;

import mroom.net.res.drug_person.GetDordeNixListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DordeNixListCallback implements Callback<GetDordeNixListRes> {

    final SubstituteMedicineRequest owner;

    DordeNixListCallback( SubstituteMedicineRequest request ) {
        owner = request;
    }

    @Override
    public void onFailure(Call<GetDordeNixListRes> Call, Throwable t) {

        if (owner.listener != null) {
            owner.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<GetDordeNixListRes> Call, Response<GetDordeNixListRes> response) {

        // Retrofit leaves body() null for non-2xx responses, so this check also covers HTTP
        // errors. It reuses onFailure, which ignores the null throwable.
        if (response.body() == null) {
            onFailure(Call, null);
            return;
        }

        Log.e("response = ", response.body().toString());

        if (owner.listener != null) {
            owner.listener.onResult(response.body());
        }
    }
}
