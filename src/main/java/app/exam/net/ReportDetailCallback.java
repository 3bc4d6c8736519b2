/*
 * Passes the outcome of a report-detail request to the listener held by its ReportDetailLoader,
 * sending a fixed error message when the call fails or the response body is missing.
 */
package app.exam.net;

import android.util.Log;

import dranodor.net.res.physical_examination.PhysicalExaminationRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Explain 体检报告详情回调
 */
class ReportDetailCallback implements Callback<PhysicalExaminationRes> {

    final ReportDetailLoader owner;

    ReportDetailCallback(ReportDetailLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<PhysicalExaminationRes> call, Throwable t) {
        if (owner.listener != null) owner.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<PhysicalExaminationRes> call, Response<PhysicalExaminationRes> response) {
        // The body is read once into a local and reused for the null check, the log line and
        // delivery.
        PhysicalExaminationRes body = response.body();
        // A non-2xx response also lands here, because Retrofit gives such responses a null body.
        if (body == null) {
            if (owner.listener != null) owner.listener.onError("请求失败了");
            return;
        }
        Log.e("response = ", body.toString());
        // No listener means the parsed body is logged but not delivered anywhere.
        if (owner.listener != null) owner.listener.onSuccess(body);
    }
}
