/*
 * Forwards the patient details reply to PatientInfoTask's listener. The body is logged as JSON
 * through Logger before onSuccess, and a failed call or a null body is reported through onError
 * with a fixed message.
 */
package app.vaccine.order;

import com.google.gson.Gson;
import com.lorleren.vaccine.net.res.GetPatientDetailsRes;

import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PatientInfoCallback implements Callback<GetPatientDetailsRes> {
    final PatientInfoTask task;

    PatientInfoCallback(PatientInfoTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<GetPatientDetailsRes> call, Throwable t) {
        if (task.listener != null)
            task.listener.onError("服务器繁忙，请稍后再试");
    }

    @Override
    public void onResponse(Call<GetPatientDetailsRes> call, Response<GetPatientDetailsRes> response) {
        // The listener check wraps both branches, so with no listener neither success nor error is
        // reported.
        if (task.listener != null) {
            if (response.body() != null) {
                Logger.logWithTag("response = ", new Gson().toJson(response.body()));
                task.listener.onSuccess(response.body());
            } else
                task.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
