/*
 * Reports a VipQuestionApi reply to that task's listener. It logs every reply body before checking
 * anything, calls onSuccess only for a successful status with a body, and sends everything else to
 * onError with one fixed message.
 */
package app.check.net;

import android.util.Log;

import app.util.log.JsonUtils;

import modulebase.net.res.check.CheckVipQuestionRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VipQuestionCallback implements Callback<CheckVipQuestionRes> {

    final VipQuestionApi owner;

    VipQuestionCallback(VipQuestionApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<CheckVipQuestionRes> call, Throwable throwable) {
        if (owner.listener != null) {
            owner.listener.onError("请求失败了");
            Log.e("请求失败了 ", JsonUtils.toJson(throwable));
        }
    }

    @Override
    public void onResponse(Call<CheckVipQuestionRes> call, Response<CheckVipQuestionRes> response) {
        Log.e("response = ", JsonUtils.toJson(response.body()));
        if (owner.listener != null) {
            // Both a 2xx status and a body are required. A 204 reply with no content, or any
            // non-2xx reply, becomes onError.
            if (response.isSuccessful() && response.body() != null) {
                owner.listener.onSuccess(response.body());
            } else {
                owner.listener.onError("请求失败了");
            }
        }
    }
}
