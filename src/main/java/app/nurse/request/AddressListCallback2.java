/*
 * Retrofit callback for DeleteAddressTask that turns the outcome of its call into calls on the
 * task's DeleteAddressListener. It calls onError with a fixed message, or onSuccess with the
 * AddressListRes, and reports nothing when no listener is set.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.AddressListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddressListCallback2 implements Callback<AddressListRes> {

    final DeleteAddressTask task;

    AddressListCallback2(DeleteAddressTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<AddressListRes> call, Throwable t) {
        // The Throwable is dropped, so network errors and body conversion errors reach the
        // listener as the same text.
        if (task.listener != null) {
            task.listener.onError("请求失败了");
        }
    }

    /**
     * body() is passed as is on a 2xx reply; a non-2xx reply goes to onError.
     */
    @Override
    public void onResponse(Call<AddressListRes> call, Response<AddressListRes> response) {

        // Runs before the listener check, so the body is logged even with no listener, as the
        // string "null" for a non-2xx reply.
        Log.e("response = ", String.valueOf(response.body()));
        if (task.listener != null) {
            if (!response.isSuccessful()) {
                task.listener.onError("请求失败了");
                return;
            }
            task.listener.onSuccess(response.body());
        }
    }

}
