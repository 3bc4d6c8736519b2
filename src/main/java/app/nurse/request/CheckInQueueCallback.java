/*
 * Retrofit callback that relays a SaveCheckInQueRes reply to the listener of the
 * CheckInQuestionnaireSaver given to its constructor. It calls onResponse with the body, or
 * onError with a fixed message.
 */
package app.nurse.request;

import android.util.Log;

import app.util.log.JsonUtils;
import dranodor.net.res.nurse.SaveCheckInQueRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CheckInQueueCallback implements Callback<SaveCheckInQueRes> {

    final CheckInQuestionnaireSaver task;

    CheckInQueueCallback(CheckInQuestionnaireSaver task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<SaveCheckInQueRes> call, Throwable t) {
        if (task.listener != null) {
            task.listener.onError("请求失败了");
        }
    }

    /**
     * The body is logged even with no listener; a reply without a body goes to onFailure.
     */
    @Override
    public void onResponse(Call<SaveCheckInQueRes> call, Response<SaveCheckInQueRes> response) {
        if (response.body() == null) {
            // Retrofit gives a null body for a non-2xx reply. For example, an HTTP 500 becomes an
            // Exception "HTTP 500" routed through onFailure, where only the fixed text reaches the
            // listener.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }

        Log.e("response = ", JsonUtils.toJson(response.body()));
        if (task.listener != null) {
            task.listener.onResponse(response.body());
        }
    }
}
