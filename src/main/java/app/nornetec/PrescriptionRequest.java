/*
 * Sends a CheckOutReq with its own service string through NorneTecApi.getPrescriptionRecords,
 * building a Retrofit from ApiConfig.baseUrl on each send. Callers fill the body from getReq after
 * initRequest and register a PrescriptionListener, which PrescriptionCallback calls with the
 * outcome.
 */
package app.nornetec;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import mhos.net.req.disease_his.CheckOutReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;

/**
 * 功能描述：处方记录请求
 */
public class PrescriptionRequest extends BaseTask {
	private CheckOutReq req;;
	public PrescriptionRequest(EventListener listener) {
		super(listener);
	}
	public Retrofit createRetrofit(String baseUrl) {
		// serializeNulls writes unset CheckOutReq fields as JSON null rather than dropping them.
		Gson gson = new GsonBuilder().serializeNulls().create();
		return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory( GsonConverterFactory.create(gson) ).build();
	}
	@Override
	protected void initRequest() {
		req = new CheckOutReq();
		// Unlike CheckOutRequest, this class leaves hosId as the caller set it.
		req.service = ("smarthos.yygh.current.pat.recipeno.list");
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
		retrofit.create(NorneTecApi.class).getPrescriptionRecords( getHeaders(), req ).enqueue(new PrescriptionCallback(this));
	}

	public interface PrescriptionListener {
		public void onSuccess(Object data);
		public void onError(String msg);
	}

	//以下为自定义请求回调相关代码

	PrescriptionListener listener;

	public void setListener( PrescriptionListener listener) {
		this.listener = listener;
	}
}
