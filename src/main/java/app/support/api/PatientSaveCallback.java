/*
 * Delivers the reply to a patient save call from PatientSaveTask to that task's listener. A body
 * goes to onSuccess; a failure or a missing body goes to onError with one fixed message.
 */
package app.support.api;

import android.util.Log;

import com.elvitec.pat.msupportworker.net.res.PatientListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.log.JsonUtils;

class PatientSaveCallback implements Callback<PatientListRes> {

    final PatientSaveTask owner;

    PatientSaveCallback(PatientSaveTask owner){
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<PatientListRes> call, Throwable t) {
        if(owner.listener != null){
            owner.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<PatientListRes> call, Response<PatientListRes> response) {
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // Serializes the body to JSON for the log, so every successful reply is written out in
        // full at error level.
        Log.e("response = ", JsonUtils.toJson(response.body()));
        if(owner.listener != null){
            owner.listener.onSuccess(response.body());
        }
    }
}
