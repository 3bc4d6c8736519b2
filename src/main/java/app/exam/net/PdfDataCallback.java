/*
 * Passes the outcome of a report PDF-data request to the listener held by its PdfDataLoader.
 * Network failures and bodiless responses both yield the same fixed error message.
 */
package app.exam.net;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.physical_examination.PhysicalExaminationRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Explain 体检报告pdf回调
 */
class PdfDataCallback implements Callback<PhysicalExaminationRes> {

    final PdfDataLoader owner;

    PdfDataCallback(PdfDataLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<PhysicalExaminationRes> call, Throwable t) {
        if (owner.listener != null) owner.listener.onError("服务器繁忙，请稍后再试");
    }

    @Override
    public void onResponse(Call<PhysicalExaminationRes> call, Response<PhysicalExaminationRes> response) {
        // The cases, in order: a listener and a body gives onSuccess; a listener and no body (for
        // example a non-2xx response) gives onError; no listener gives nothing at all.
        if (owner.listener != null && response.body() != null) {
            // The body is logged as Gson JSON at error level before delivery.
            Log.e("response = ", new Gson().toJson(response.body()));
            owner.listener.onSuccess(response.body());
        } else if (owner.listener != null) {
            owner.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
