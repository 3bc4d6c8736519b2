/*
 * Forwards the drug search list reply to the DrugSearchTask's listener. A failed call, a non-2xx
 * status and an empty body are all reported with the same fixed error text.
 */
package app.drug.order.net;

import android.util.Log;

import com.example.mdrugs.net.res.DrugSearchListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DrugSearchCallback implements Callback<DrugSearchListRes> {
    final DrugSearchTask task;

    DrugSearchCallback(DrugSearchTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<DrugSearchListRes> call, Throwable t) {
        if (task.listener != null) {
            task.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<DrugSearchListRes> call, Response<DrugSearchListRes> response) {
        // The HTTP status is checked as well as the body, and no code or throwable text is
        // appended, so the listener cannot tell these cases apart.
        if (!response.isSuccessful() || response.body() == null) {
            if (task.listener != null) {
                task.listener.onError("请求失败了");
            }
            return;
        }
        Log.e("response = ", response.body().toString());
        if (task.listener != null) {
            task.listener.onSuccess(response.body());
        }
    }
}
