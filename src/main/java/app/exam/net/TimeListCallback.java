/*
 * Passes a TimeListTask reply to that task's listener: the body on success, a fixed error message
 * otherwise.
 */
package app.exam.net;

import android.util.Log;

import dranodor.net.res.physical_examination.PhysicalTimeListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TimeListCallback implements Callback<PhysicalTimeListRes> {

    final TimeListTask owner;

    TimeListCallback(TimeListTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<PhysicalTimeListRes> call, Throwable t) {
        if (owner.listener != null) {
            owner.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<PhysicalTimeListRes> call, Response<PhysicalTimeListRes> response) {
        // Logs before any check; String.valueOf prints "null" for an empty body.
        Log.e("response = ", String.valueOf(response.body()));
        // Without a listener nothing else happens, even for a null body; non-2xx replies also have
        // a null body and end in onError.
        if (owner.listener != null) {
            if (response.body() == null) {
                owner.listener.onError("请求失败了");
                return;
            }
            owner.listener.onSuccess(response.body());
        }
    }
}
