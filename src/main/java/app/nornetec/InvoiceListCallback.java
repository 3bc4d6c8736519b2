/*
 * Hands the response of InvoiceListRequest's getInvoiceList call to that request's
 * InvoiceListListener, if set.
 */
package app.nornetec;

import android.util.Log;

import mhos.net.res.disease_his.InvoiceListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能描述：发票结果回调
 */
class InvoiceListCallback implements Callback<InvoiceListRes> {
	final InvoiceListRequest owner;
	
	InvoiceListCallback( InvoiceListRequest owner ) {
		this.owner = owner;
	}

	@Override
	public void onFailure(Call<InvoiceListRes> call, Throwable t) {
		if (owner.listener != null) {
			owner.listener.onError("请求失败了");
		}
	}
	
	@Override
	public void onResponse(Call<InvoiceListRes> call, Response<InvoiceListRes> response) {
		// Logging with String.valueOf tolerates a null body; the branches below then send a null
		// body to onError and any other body to onSuccess, and do nothing without a listener.
		Log.e("response = ", String.valueOf(response.body()));
		if (owner.listener != null && response.body() == null) {
			owner.listener.onError("请求失败了");
		} else if (owner.listener != null) {
			owner.listener.onSuccess(response.body());
		}
	}

};
