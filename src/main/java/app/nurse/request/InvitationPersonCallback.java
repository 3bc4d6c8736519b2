package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.GetInvitaitonPersonRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 查看推荐人信息
 */

class InvitationPersonCallback implements Callback<GetInvitaitonPersonRes> {

    /**
     * The listener is read when the callback fires, not captured when it is created.
     */
    final InvitationCodePresenter requester;

    InvitationPersonCallback(InvitationCodePresenter requester) {
        this.requester = requester;
    }

    @Override
    public void onFailure(Call<GetInvitaitonPersonRes> call, Throwable t) {
        if (requester.listener != null) {
            // Here the throwable is also logged, but only when a listener is set. Without a
            // listener the failure leaves no trace.
            requester.listener.onError("请求失败了");
            Log.e("t ", t.toString());
        }
    }

    @Override
    public void onResponse(Call<GetInvitaitonPersonRes> call, Response<GetInvitaitonPersonRes> response) {
        // Retrofit calls this for any completed HTTP response, error codes included. A missing
        // body is reported as an error; otherwise the body is logged and forwarded as is.
        if (response.body() == null) {
            if (requester.listener != null) {
                requester.listener.onError("请求失败了");
            }
            return;
        }
        Log.e("response = ", response.body().toString());
        if (requester.listener != null) {
            requester.listener.onSuccess(response.body());
        }
    }
}
