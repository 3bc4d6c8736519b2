/*
 * Passes the GetAllPatientListRes reply of an AllPatientListTask post to that task's listener, or
 * a fixed error message when the call fails or brings no body.
 */
package app.nurse.station;

import android.util.Log;

import dranodor.net.res.nurse2.GetAllPatientListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AllPatientListCallback implements Callback<GetAllPatientListRes> {
    final AllPatientListTask task;

    AllPatientListCallback(AllPatientListTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<GetAllPatientListRes> call, Throwable t) {
        if (task.listener != null) {
            task.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<GetAllPatientListRes> call, Response<GetAllPatientListRes> response) {
        // Non-2xx replies have a null body and fall to onError.
        if (task.listener != null && response.body() != null) {
            // Unlike the sibling callbacks, only a fixed note is logged here, not the body's JSON.
            Log.e("response = ", "patient list received");
            task.listener.onSuccess(response.body());
        } else if (task.listener != null) {
            task.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
