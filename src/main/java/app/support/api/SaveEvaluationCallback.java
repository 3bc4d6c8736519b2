/*
 * Hands the reply to an evaluation submit from SaveEvaluationTask to that task's listener. It
 * calls onSuccess with the body, or onError with one fixed message on failure.
 */
package app.support.api;

import android.util.Log;

import com.elvitec.pat.msupportworker.net.res.SaveEvaluateRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SaveEvaluationCallback implements Callback<SaveEvaluateRes> {

    final SaveEvaluationTask owner;

    SaveEvaluationCallback(SaveEvaluationTask owner){
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<SaveEvaluateRes> call, Throwable t) {
        if(owner.listener != null){
            owner.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<SaveEvaluateRes> call, Response<SaveEvaluateRes> response) {
        // Without a body, as on an error status, the HTTP code goes only into the exception passed
        // to onFailure, which does not forward it.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ",response.body().toString());
        if(owner.listener != null){
            owner.listener.onSuccess(response.body());
        }
    }
}
