/*
 * Passes the reply to a renew-order call made by RenewOrderTask on to that task's listener; a
 * reply body goes to onSuccess.
 */
package app.support.api;

import android.util.Log;

import com.elvitec.pat.msupportworker.net.res.ReorderRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RenewOrderCallback implements Callback<ReorderRes> {

    final RenewOrderTask owner;

    RenewOrderCallback(RenewOrderTask owner){
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<ReorderRes> call, Throwable t) {
        if(owner.listener != null){
            owner.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<ReorderRes> call, Response<ReorderRes> response) {
        // A missing body, which includes error statuses, counts as a failure and yields the same
        // fixed error text as a network fault.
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
