/*
 * Returns GrantListRequest's SearchAllDataRes reply to its listener. A non-null body is serialized
 * to JSON, logged with Log.e and passed to onSuccess. A failed call or a null body, such as any
 * non-2xx reply, calls onError with a fixed message. With no listener set, nothing is reported.
 */
package app.device.net.grant;

import android.util.Log;

import com.google.gson.Gson;

import modulebase.net.res.authorize.SearchAllDataRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GrantListCallback implements Callback<SearchAllDataRes> {
    final GrantListRequest owner;

    GrantListCallback(GrantListRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<SearchAllDataRes> call, Throwable t) {
        if (owner.listener!=null){
            owner. listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<SearchAllDataRes> call, Response<SearchAllDataRes> response) {
        if (owner.listener!=null && response.body()!=null){
            Log.e("response = ",new Gson().toJson(response.body()));

            owner. listener.onSuccess(response.body());
        }else {
            if (owner.listener!=null){
                owner. listener.onError("服务器繁忙，请稍后再试");
            }
        }

    }
}
