/*
 * Callback for TestReportRequest's getTestReport call: it unwraps the list field of the result and
 * reports fixed error codes.
 */
package app.check;

import app.net.callback.CallHandle;

import mhos.net.res.check.TestReportResult;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

/**
 * 功能描述：检验单请求回调
 */
class TestReportCallback extends BaseCallback<MBaseResultObject<TestReportResult>> {
	final TestReportRequest owner;
	
	TestReportCallback( TestReportRequest owner, CallHandle listener, Object req ) {
		super( listener, req );
		this.owner = owner;
	}
	
	@Override
	public Object parseResponse(Response<MBaseResultObject<TestReportResult>> response) {
		MBaseResultObject<TestReportResult> body =  response.body();
		return body.list;
	}
	
	@Override
	public int errorCode(int errorCode) {
		// Whatever code arrives, the base class gets 706 and the same value is returned.
		super.errorCode(706);
		return 706;
	}
	
	@Override
	public int onError(int errorCode, String msg) {
		// The message passes through unchanged; the code is always 708.
		super.onError(708, msg);
		return 708;
	}
	
}
