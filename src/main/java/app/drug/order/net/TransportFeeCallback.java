/*
 * Hands the reply of TransportFeeTask to its listener: a non-null GetTransportFeeRes goes to
 * onSuccess, and a failed call or empty body goes to onError with one fixed message.
 */
package app.drug.order.net;

import android.util.Log;

import com.example.mdrugs.net.res.GetTransportFeeRes;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TransportFeeCallback implements Callback<GetTransportFeeRes> {
    final TransportFeeTask task;

    TransportFeeCallback(TransportFeeTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<GetTransportFeeRes> call, Throwable t) {
        if (task.listener != null) {
            // Only this path appends the throwable text; the null-body path below sends the bare
            // message.
            task.listener.onError("服务器繁忙，请稍后再试" + t.toString());
            Log.e("Throwable ", t.toString());
        }
    }

    @Override
    public void onResponse(Call<GetTransportFeeRes> call, Response<GetTransportFeeRes> response) {
        if (task.listener != null && response.body() != null) {
            // A new default Gson renders the body for the log, leaving out null fields.
            Log.e("response = ", new Gson().toJson(response.body()));
            task.listener.onSuccess(response.body());
        } else if (task.listener != null)
            task.listener.onError("服务器繁忙，请稍后再试");
    }
}
