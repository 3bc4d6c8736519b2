/*
 * Sends a NorneTecReq through NorneTecApi.getDiseaseHistory on a Retrofit rebuilt from
 * ApiConfig.baseUrl for each send. initRequest creates the body and sets its service string;
 * callers fill the rest through getReq. The response reaches the DiseaseHistoryListener from
 * setListener by way of DiseaseHistoryCallback; with no listener set it is dropped.
 */
package app.nornetec;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import mhos.net.req.disease_his.NorneTecReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;

/**
 * 功能描述：门诊病历记录
 */
public class DiseaseHistoryRequest extends BaseTask {
	private NorneTecReq req;;
	public DiseaseHistoryRequest(EventListener listener) {
		super(listener);
	}
	/**
	 * The Gson here serializes nulls, so unset fields of NorneTecReq go out as JSON null.
	 */
	public Retrofit createRetrofit(String baseUrl) {
		Gson gson = new GsonBuilder().serializeNulls().create();
		return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory( GsonConverterFactory.create(gson) ).build();
	}
	@Override
	protected void initRequest() {
		req = new NorneTecReq();
		req.service = ("smarthos.examination.pat.medical.list");
		setRequest(req);
	}
	public NorneTecReq getReq() {
		return req;
	}
	@Override
	protected void sendRequest(Retrofit retrofit, String tag) {
		//使用全局配置的地址重新创建 Retrofit
		ApiConfig.init();
		retrofit = createRetrofit(ApiConfig.baseUrl);
		retrofit.create(NorneTecApi.class).getDiseaseHistory( getHeaders(), req ).enqueue(new DiseaseHistoryCallback(this));
	}

	public interface DiseaseHistoryListener {
		public void onSuccess(Object data);
		public void onError(String msg);
	}

	//以下为自定义请求回调相关代码

	DiseaseHistoryListener listener;

	/**
	 * The callback reads this field only when the response arrives, so a listener set after
	 * sending but before the reply still receives it.
	 */
	public void setListener( DiseaseHistoryListener listener) {
		this.listener = listener;
	}
}
