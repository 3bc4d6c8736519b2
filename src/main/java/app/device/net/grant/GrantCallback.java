/*
 * Routes the async reply to GrantRequest's submission back to its listener. A non-null body is
 * logged as JSON and passed to onSuccess. A network failure or a null body, which Retrofit also
 * gives for non-2xx codes, calls onError with one fixed message. Nothing happens when no listener
 * is set.
 */
package app.device.net.grant;

import com.google.gson.Gson;

import modulebase.net.res.authorize.SearchPersonRes;

import app.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GrantCallback implements Callback<SearchPersonRes> {
    final GrantRequest owner;

    GrantCallback(GrantRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<SearchPersonRes> call, Throwable t) {
        if (owner.listener!=null){
            owner. listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<SearchPersonRes> call, Response<SearchPersonRes> response) {
        if (owner.listener!=null && response.body()!=null){
            Logger.logWithTag("response = ",new Gson().toJson(response.body()));
            owner. listener.onSuccess(response.body());
        }else {
            if (owner.listener!=null){
                owner. listener.onError("服务器繁忙，请稍后再试");
            }
        }

    }
}
