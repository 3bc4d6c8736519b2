/*
 * Passes an OrderDetailTask reply to that task's listener: onSuccess with the body, or onError
 * with one fixed message for any failure.
 */
package app.exam.net;

import android.util.Log;

import dranodor.net.res.physical_examination.PhysicalOrderDetailsRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderDetailCallback implements Callback<PhysicalOrderDetailsRes> {

    final OrderDetailTask owner;

    OrderDetailCallback(OrderDetailTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<PhysicalOrderDetailsRes> call, Throwable t) {
        // Without a listener the failure is dropped; the Throwable is never passed on.
        if (owner.listener != null) {
            owner.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<PhysicalOrderDetailsRes> call, Response<PhysicalOrderDetailsRes> response) {
        // A non-2xx status and an empty body both count as failure and give the same message as a
        // network error.
        if (!response.isSuccessful() || response.body() == null) {
            if (owner.listener != null) {
                owner.listener.onError("请求失败了");
            }
            return;
        }
        // The body is logged at error level before delivery.
        Log.e("response = ", response.body().toString());
        if (owner.listener != null) {
            owner.listener.onSuccess(response.body());
        }
    }
}
