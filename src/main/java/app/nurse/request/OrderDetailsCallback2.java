/*
 * Retrofit callback that passes a GetOrderDetailsRes reply to the listener of the
 * DeleteOrderRequester it was built with. It calls onResponse for a non-null body and onError with
 * a fixed message otherwise.
 */
package app.nurse.request;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse.GetOrderDetailsRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderDetailsCallback2 implements Callback<GetOrderDetailsRes> {

    final DeleteOrderRequester task;

    OrderDetailsCallback2(DeleteOrderRequester task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<GetOrderDetailsRes> call, Throwable t) {
        if (task.listener != null) {
            task.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<GetOrderDetailsRes> call, Response<GetOrderDetailsRes> response) {

        // Retrofit yields a null body for a non-2xx reply, so that case takes the onError branch.
        // With no listener, nothing is logged or reported.
        if(task.listener != null && response.body() != null){
            String json2 = new Gson().toJson(response.body());
            Log.e("response = ", json2);
            task.listener.onResponse(response.body());
        }else if(task.listener != null){
            task.listener.onError("服务器繁忙，请稍后再试");
        }
    }

}
