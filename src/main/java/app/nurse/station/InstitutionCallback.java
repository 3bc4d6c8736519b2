/*
 * Turns the outcome of a PostStationListTask post, parsed as GetInstitutionRes, into listener
 * calls: a present body is logged as JSON and passed to onSuccess, and a failed call or a missing
 * body gives onError with a fixed message.
 */
package app.nurse.station;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse2.GetInstitutionRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InstitutionCallback implements Callback<GetInstitutionRes> {
    final PostStationListTask task;

    InstitutionCallback(PostStationListTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<GetInstitutionRes> call, Throwable t) {
        if (task.listener != null) {
            task.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<GetInstitutionRes> call, Response<GetInstitutionRes> response) {
        // A non-2xx reply leaves body null in Retrofit, so it takes the error branch.
        if (task.listener != null && response.body() != null) {
            Log.e("response = ", new Gson().toJson(response.body()));
            task.listener.onSuccess(response.body());
        } else if (task.listener != null) {
            task.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
