/*
 * Builds and sends an assay detail query: initRequest creates the CheckDetailReq,
 * setCheckDetailParams fills it, and sendRequest enqueues it through CheckApi.getAssayDetail with
 * a CheckDetailCallback.
 */
package app.check;

import mhos.net.req.check.CheckDetailReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

import app.core.EventListener;

/**
 * 功能描述：检测的详情请求
 */
public class CheckDetailRequest  extends BaseTask {
	public CheckDetailReq req;
	
	public CheckDetailRequest( EventListener listener ) {
		super(listener);
	}
	
	/**
	 * Call only after initRequest, since req is created there; orgid receives the same value as
	 * hosid.
	 */
	public void setCheckDetailParams(String assayno, String hosid){
		req.assayno = assayno;
		req.hosid = hosid;
		req.orgid = hosid;
	}
	
	@Override
    public void initRequest() {
		req = new CheckDetailReq();
		setRequest(req);
    }
	@Override
    protected void sendRequest(Retrofit retrofit, String tag) {
		retrofit.create(CheckApi.class).getAssayDetail( getHeaders(), req).enqueue(new CheckDetailCallback(this, this, req));
	}
}
