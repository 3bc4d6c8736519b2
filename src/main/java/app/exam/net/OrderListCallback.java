/*
 * Delivers OrderListTask replies to its listener and sends every kind of failure through
 * onFailure.
 */
package app.exam.net;

import android.util.Log;

import dranodor.net.res.physical_examination.PhysicalOrderListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderListCallback implements Callback<PhysicalOrderListRes> {

    final OrderListTask owner;

    OrderListCallback(OrderListTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<PhysicalOrderListRes> call, Throwable t) {
        if (owner.listener != null) {
            owner.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<PhysicalOrderListRes> call, Response<PhysicalOrderListRes> response) {
        if (!response.isSuccessful() || response.body() == null) {
            // onFailure ignores the exception, so a 500 and a network error both reach onError as
            // the same text.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // The body is logged at error level before it is delivered.
        Log.e("response = ", response.body().toString());
        if (owner.listener != null) {
            owner.listener.onSuccess(response.body());
        }
    }
}
