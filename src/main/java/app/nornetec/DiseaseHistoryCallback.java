/*
 * Passes the outcome of DiseaseHistoryRequest's getDiseaseHistory call to that request's
 * DiseaseHistoryListener, if one is set.
 */
package app.nornetec;

import android.util.Log;

import mhos.net.res.disease_his.DiseaseHistoryRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能描述：门诊病历记录结果回调
 */
class DiseaseHistoryCallback implements Callback<DiseaseHistoryRes> {
	final DiseaseHistoryRequest owner;
	
	DiseaseHistoryCallback( DiseaseHistoryRequest owner ) {
		this.owner = owner;
	}

	@Override
	public void onFailure(Call<DiseaseHistoryRes> call, Throwable t) {
		if (owner.listener != null) {
			owner.listener.onError("请求失败了");
		}
	}
	
	@Override
	public void onResponse(Call<DiseaseHistoryRes> call, Response<DiseaseHistoryRes> response) {
		// String.valueOf keeps this log line from throwing on a null body, as Retrofit gives for
		// error statuses; such a body then reaches onError with the same message a network failure
		// gets.
		Log.e("response = ", String.valueOf(response.body()));
		if (owner.listener != null && response.body() == null) {
			owner.listener.onError("请求失败了");
		} else if (owner.listener != null) {
			owner.listener.onSuccess(response.body());
		}
	}
	
};
