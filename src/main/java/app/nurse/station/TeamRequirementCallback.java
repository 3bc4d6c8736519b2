/*
 * Reports the outcome of an OrganizationShowTask post, parsed as GetTeamRequirementListRes, to
 * that task's listener: a body is logged as JSON and handed to onSuccess, while a failed call or a
 * null body becomes onError with a fixed message.
 */
package app.nurse.station;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse2.GetTeamRequirementListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TeamRequirementCallback implements Callback<GetTeamRequirementListRes> {
    final OrganizationShowTask task;

    TeamRequirementCallback(OrganizationShowTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<GetTeamRequirementListRes> call, Throwable t) {
        if (task.listener != null) {
            task.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<GetTeamRequirementListRes> call, Response<GetTeamRequirementListRes> response) {
        // Retrofit gives a null body for non-2xx replies, so those also take the error branch.
        if (task.listener != null && response.body() != null) {
            Log.e("response = ", new Gson().toJson(response.body()));
            task.listener.onSuccess(response.body());
        } else if (task.listener != null) {
            task.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
