/*
 * Sends a CheckOutReq through NorneTecApi.getCheckOut on a Retrofit built for each send from
 * ApiConfig.baseUrl. The outcome goes to the CheckOutListener from setListener by way of
 * CheckOutCallback, not through BaseCallback. Callers fill the body from getReq after initRequest
 * has created it.
 */
package app.nornetec;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import mhos.net.req.disease_his.CheckOutReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;

/**
 * 功能描述：出院记录请求
 */
public class CheckOutRequest extends BaseTask {
	private CheckOutReq req;;
	public CheckOutRequest(EventListener listener) {
		super(listener);
	}
	public Retrofit createRetrofit(String baseUrl) {
		// serializeNulls makes unset request fields go out as JSON null instead of being left out.
		Gson gson = new GsonBuilder().serializeNulls().create();
		return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory( GsonConverterFactory.create(gson) ).build();
	}
	@Override
	protected void initRequest() {
		req = new CheckOutReq();
		req.service = ("smarthos.yygh.discharge.summary.query.list");
		setRequest(req);
	}
	public CheckOutReq getReq() {
		return req;
	}
	@Override
	protected void sendRequest(Retrofit retrofit, String tag) {
		//使用全局配置的地址重新创建 Retrofit
		ApiConfig.init();
		retrofit = createRetrofit(ApiConfig.baseUrl);
		// Replaces any hosId the caller set with this fixed value just before sending.
		req.hosId = "1200000000";
		Log.e("req.hosId ", req.hosId);
		retrofit.create(NorneTecApi.class).getCheckOut( getHeaders(), req ).enqueue(new CheckOutCallback(this));
	}

	public interface CheckOutListener {
		public void onSuccess(Object data);
		public void onError(String msg);
	}

	//以下为自定义请求回调相关代码

	CheckOutListener listener;

	public void setListener(CheckOutListener listener) {
		this.listener = listener;
	}
}
