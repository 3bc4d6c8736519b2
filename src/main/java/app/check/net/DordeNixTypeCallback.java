/*
 * Reports a SubstituteMedicineApi reply to that task's listener. A bodyless reply is sent through
 * onFailure, so it gets the same fixed error as a network failure. A reply with a body is logged
 * with String.valueOf and passed to onSuccess.
 */
package app.check.net;

import android.util.Log;

import modulebase.net.res.check.GetDordeNixTypeListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DordeNixTypeCallback implements Callback<GetDordeNixTypeListRes> {

    final SubstituteMedicineApi owner;

    DordeNixTypeCallback(SubstituteMedicineApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<GetDordeNixTypeListRes> call, Throwable throwable) {
        if (owner.listener != null) {
            owner.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<GetDordeNixTypeListRes> call,
                           Response<GetDordeNixTypeListRes> response) {
        if (response.body() == null) {
            // The exception names the status code, for example "HTTP 500", but onFailure passes
            // only the fixed message to the listener.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ",String.valueOf(response.body()));
        if (owner.listener != null) {
            owner.listener.onSuccess(response.body());
        }
    }

}
