/*
 * Passes the result of PrescriptionRequest's getPrescriptionRecords call to that request's
 * PrescriptionListener: network failures and missing bodies go to onError with a fixed message,
 * other bodies go to onSuccess.
 */
package app.nornetec;

import android.util.Log;

import mhos.net.res.disease_his.PrescriptionRecordRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能描述：处方记录结果回调
 */
class PrescriptionCallback implements Callback<PrescriptionRecordRes> {
	final PrescriptionRequest owner;
	
	PrescriptionCallback( PrescriptionRequest owner ) {
		this.owner = owner;
	}

	@Override
	public void onFailure(Call<PrescriptionRecordRes> call, Throwable t) {
		if (owner.listener != null) {
			owner.listener.onError("请求失败了");
		}
	}
	
	@Override
	public void onResponse(Call<PrescriptionRecordRes> call, Response<PrescriptionRecordRes> response) {
		// A null body, as Retrofit gives for an error status, is checked before the log line, so
		// toString is never called on null.
		if (response.body() == null) {
			if (owner.listener != null) {
				owner.listener.onError("请求失败了");
			}
			return;
		}
		Log.e("response = ", response.body().toString());
		if (owner.listener != null) {
			owner.listener.onSuccess(response.body());
		}
	}
	
};
