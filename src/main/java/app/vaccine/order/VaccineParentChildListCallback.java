/*
 * Receives the parent-and-child classification list response for a VaccineParentChildListTask and
 * passes it to that task's listener. A non-null body is logged as JSON and sent to onSuccess. A
 * failed call or a null body yields one fixed busy-server message on onError.
 */
package app.vaccine.order;

import android.util.Log;

import com.google.gson.Gson;
import com.lorleren.vaccine.net.res.VaccineListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VaccineParentChildListCallback implements Callback<VaccineListRes> {
    final VaccineParentChildListTask task;

    VaccineParentChildListCallback(VaccineParentChildListTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<VaccineListRes> call, Throwable t) {
        if (task.listener != null) {
            task.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<VaccineListRes> call, Response<VaccineListRes> response) {
        // Retrofit leaves the body null for non-2xx responses, so those go to onError as well.
        if (task.listener != null && response.body() != null) {
            Log.e("response = ", new Gson().toJson(response.body()));
            task.listener.onSuccess(response.body());
        } else {
            if (task.listener != null) {
                task.listener.onError("服务器繁忙，请稍后再试");
            }
        }
    }
}
