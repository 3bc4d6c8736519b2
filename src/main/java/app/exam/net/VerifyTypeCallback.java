/*
 * Passes the outcome of a record-type check to the listener held by its VerifyLoader, sending a
 * fixed error message on network failure or when the response has no body.
 */
package app.exam.net;

import android.util.Log;

import dranodor.net.res.physical_examination.PhysicalExaminationTypeRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Explain 验证体检档案类型回调
 */
class VerifyTypeCallback implements Callback<PhysicalExaminationTypeRes> {

    final VerifyLoader owner;

    VerifyTypeCallback(VerifyLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<PhysicalExaminationTypeRes> call, Throwable t) {
        if (owner.listener != null) owner.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<PhysicalExaminationTypeRes> call, Response<PhysicalExaminationTypeRes> response) {
        // Reading the body once keeps the null check, the log and delivery on the same object.
        PhysicalExaminationTypeRes body = response.body();
        // Retrofit yields a null body for non-2xx status codes, so those responses are reported as
        // errors here.
        if (body == null) {
            if (owner.listener != null) owner.listener.onError("请求失败了");
            return;
        }
        Log.e("response = ", body.toString());
        if (owner.listener != null) owner.listener.onSuccess(body);
    }
}
