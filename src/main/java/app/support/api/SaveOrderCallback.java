/*
 * Relays the reply to a place-order call from SaveOrderTask to that task's listener, choosing
 * onSuccess for a body and onError for a failure.
 */
package app.support.api;

import android.util.Log;

import com.elvitec.pat.msupportworker.net.res.SaveOrderRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SaveOrderCallback implements Callback<SaveOrderRes> {

    final SaveOrderTask owner;

    SaveOrderCallback(SaveOrderTask owner){
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<SaveOrderRes> call, Throwable t) {
        if(owner.listener != null){
            owner.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<SaveOrderRes> call, Response<SaveOrderRes> response) {
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // Reached only with a non-null body, which is logged at error level before the listener,
        // if any, receives it.
        Log.e("response = ",response.body().toString());
        if(owner.listener != null){
            owner.listener.onSuccess(response.body());
        }
    }
}
