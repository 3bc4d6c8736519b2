/*
 * Forwards the fetchPackageList reply to DrugPackageListRequest's listener. A failed call or a
 * null body gives a fixed error message; otherwise the listener gets the raw body.
 */
package app.dordenix;

import android.util.Log;

import mroom.net.res.drug_person.GetPackageListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PackageListCallback implements Callback<GetPackageListRes> {

    final DrugPackageListRequest owner;

    PackageListCallback( DrugPackageListRequest request ) {
        owner = request;
    }

    @Override
    public void onFailure(Call<GetPackageListRes> Call, Throwable t) {

        if (owner.listener != null) {
            owner.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<GetPackageListRes> Call, Response<GetPackageListRes> response) {

        // Covers both a missing body and non-2xx statuses, since Retrofit returns null from body()
        // for the latter; returning here keeps the log from calling toString on null.
        if (response.body() == null) {
            if (owner.listener != null) {
                owner.listener.onError("请求失败了");
            }
            return;
        }

        Log.e("response = ",response.body().toString());

        if (owner.listener != null) {
            owner.listener.onResult(response.body());
        }
    }
}
