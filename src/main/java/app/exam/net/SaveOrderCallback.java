/*
 * Hands a SaveOrderTask reply to that task's listener, with one fixed error message for any
 * failure.
 */
package app.exam.net;

import android.util.Log;

import dranodor.net.res.physical_examination.PhysicalExaminationSaveOrderRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SaveOrderCallback implements Callback<PhysicalExaminationSaveOrderRes> {

    final SaveOrderTask owner;

    SaveOrderCallback(SaveOrderTask owner ) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<PhysicalExaminationSaveOrderRes> call, Throwable t) {
        if (owner.listener != null) {
            owner.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<PhysicalExaminationSaveOrderRes> call, Response<PhysicalExaminationSaveOrderRes> response) {
        // Only the body is checked; Retrofit leaves body() null for non-2xx replies, so those also
        // reach onFailure, where the status code in the exception is not used.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // The body is logged at error level before delivery.
        Log.e("response = ", response.body().toString());
        if (owner.listener != null) {
            owner.listener.onSuccess(response.body());
        }
    }
}
