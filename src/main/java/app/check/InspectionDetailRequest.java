/*
 * Sends a CheckCheckDetailReq through CheckApi.getCheckDetail, defaulting to the inspectiondetail
 * service; setCaseDetailService switches the same body to the casedetail service.
 */
package app.check;

import mhos.net.req.check.CheckCheckDetailReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

import app.core.EventListener;

/**
 * 功能描述：项目结构详情
 */
public class InspectionDetailRequest extends BaseTask {
	public CheckCheckDetailReq req;
	
	public InspectionDetailRequest( EventListener listener ) {
		super(listener);
	}
	
	@Override
    protected void sendRequest(Retrofit retrofit, String tag) {
		retrofit.create(CheckApi.class).getCheckDetail(getHeaders(), req).enqueue(new InspectionDetailCallback(this, this, req));
    }
	
	@Override
    protected void initRequest() {
		req = new CheckCheckDetailReq();
	    req.service = ("smarthos.operation.report.inspectiondetail");
	    setRequest(req);
    }
	
	/**
	 * Call after initRequest and before sending: initRequest recreates req with the default
	 * service, so a later call to it undoes this switch.
	 */
	public void setCaseDetailService() {
		req.service = ("smarthos.operation.report.casedetail");
	}
}
