/*
 * Delivers the result of CheckOutRequest's getCheckOut call to that request's CheckOutListener, if
 * one is set, turning a network failure or a missing body into onError with a fixed message.
 */
package app.nornetec;

import android.util.Log;

import mhos.net.res.disease_his.CheckOutRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能描述：出院诊断记录结果回调
 */
class CheckOutCallback implements Callback<CheckOutRes> {
	final CheckOutRequest owner;
	
	CheckOutCallback( CheckOutRequest owner ) {
		this.owner = owner;
	}

	@Override
	public void onFailure(Call<CheckOutRes> call, Throwable t) {
		if (owner.listener != null) {
			owner.listener.onError("请求失败了");
		}
	}
	
	@Override
	public void onResponse(Call<CheckOutRes> call, Response<CheckOutRes> response) {
		if (response.body() == null) {
			// A null body, which Retrofit gives for an error status, is routed through onFailure
			// with a null Throwable, so the listener sees the same message.
			onFailure(call, null);
			return;
		}
		Log.e("response = ", response.body().toString());
		if (owner.listener != null) {
			owner.listener.onSuccess(response.body());
		}
	}

};
