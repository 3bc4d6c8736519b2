/*
 * Routes the result of the area-list call to the AddressSelectRequester's listener, turning both
 * transport failures and body-less responses into the same fixed error message.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.NurseChooseableRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChooseableCallback implements Callback<NurseChooseableRes> {

    final AddressSelectRequester requester;

    ChooseableCallback(AddressSelectRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onFailure(Call<NurseChooseableRes> call, Throwable t) {
        if (requester.listener != null) {
            requester.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<NurseChooseableRes> call, Response<NurseChooseableRes> response) {
        // Retrofit leaves body() null for non-2xx codes and for empty bodies, so a 500 reply, for
        // example, takes this path. onFailure ignores the exception, so the status code in its
        // message never reaches the listener.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", response.body().toString());
        if (requester.listener != null) {
            requester.listener.onResponse(response.body());
        }
    }
}
