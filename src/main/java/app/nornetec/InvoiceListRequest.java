/*
 * Sends an InvoiceListReq for the invoice list service through NorneTecApi.getInvoiceList, posting
 * to ApiConfig.baseUrl on a Retrofit made fresh for each send. initRequest creates the body and
 * its service string; callers fill it through getReq and register an InvoiceListListener, which
 * InvoiceListCallback calls.
 */
package app.nornetec;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import mhos.net.req.disease_his.InvoiceListReq;

import app.net.base.ApiConfig;
import app.net.base.BaseTask;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.core.EventListener;

/**
 * 功能描述：发票
 */
public class InvoiceListRequest extends BaseTask {
	private InvoiceListReq req;;
	public InvoiceListRequest(EventListener listener) {
		super(listener);
	}
	public Retrofit createRetrofit(String baseUrl) {
		// serializeNulls keeps unset request fields in the JSON as null.
		Gson gson = new GsonBuilder().serializeNulls().create();
		return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory( GsonConverterFactory.create(gson) ).build();
	}
	@Override
	protected void initRequest() {
		req = new InvoiceListReq();
		// Uses the same InvoiceListReq type as InvoiceIssueRequest; only this service string and
		// the endpoint method differ.
		req.service = ("smarthos.user.electronic.invoice.list");
		setRequest(req);
	}
	public InvoiceListReq getReq() {
		return req;
	}
	@Override
	protected void sendRequest(Retrofit retrofit, String tag) {
		//使用全局配置的地址重新创建 Retrofit
		ApiConfig.init();
		retrofit = createRetrofit(ApiConfig.baseUrl);
		retrofit.create(NorneTecApi.class).getInvoiceList( getHeaders(), req ).enqueue(new InvoiceListCallback(this));
	}

	public interface InvoiceListListener {
		public void onSuccess(Object data);
		public void onError(String msg);
	}

	//以下为自定义请求回调相关代码

	InvoiceListListener listener;

	public void setListener( InvoiceListListener listener) {
		this.listener = listener;
	}
}
