/*
 * Passes the outcome of a report-list request to the listener held by its ReportListLoader,
 * sending a fixed error message on network failure or on a response without a body.
 */
package app.exam.net;

import android.util.Log;

import dranodor.net.res.physical_examination.PhysicalExaminationListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Explain 体检报告列表回调
 */
class ReportListCallback implements Callback<PhysicalExaminationListRes> {

    final ReportListLoader owner;

    ReportListCallback(ReportListLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<PhysicalExaminationListRes> call, Throwable t) {
        if (owner.listener != null) owner.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<PhysicalExaminationListRes> call, Response<PhysicalExaminationListRes> response) {
        // Retrofit returns a null body for non-2xx status codes, so HTTP errors are reported here
        // the same way as transport failures.
        if (response.body() == null) {
            if (owner.listener != null) owner.listener.onError("请求失败了");
            return;
        }
        Log.e("response = ", response.body().toString());
        // The listener is looked up at delivery time, so replacing it after the call was enqueued
        // still takes effect.
        if (owner.listener != null) owner.listener.onSuccess(response.body());
    }
}
