/*
 * Passes the outcome of a report-list request to the listener of the ExamValidateTask it was built
 * with, sending a fixed error message when the call fails or returns no body.
 */
package app.exam.net;

import android.util.Log;

import dranodor.net.res.physical_examination.PhysicalExaminationListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 体检列表回调
 */

class ExaminationListCallback implements Callback<PhysicalExaminationListRes> {
    /**
     * The listener is read from owner when the response arrives, so one set after enqueue still
     * gets the result; if it is null, the result is dropped.
     */
    final ExamValidateTask owner;

    ExaminationListCallback(ExamValidateTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<PhysicalExaminationListRes> call, Throwable t) {
        if (owner.listener != null) owner.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<PhysicalExaminationListRes> call, Response<PhysicalExaminationListRes> response) {
        // Retrofit leaves body null for non-2xx responses, so an HTTP 500, for example, ends here
        // as onError rather than onSuccess.
        if (response.body() == null) {
            if (owner.listener != null) owner.listener.onError("请求失败了");
            return;
        }
        Log.e("response = ", response.body().toString());
        if (owner.listener != null) owner.listener.onSuccess(response.body());
    }
}
