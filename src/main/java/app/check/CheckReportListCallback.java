/*
 * Callback for CheckReportListRequest's getCheckReport call; parseResponse unwraps the
 * MBaseResultObject and passes only its list field on to BaseCallback.
 */
package app.check;

import app.net.callback.CallHandle;

import mhos.net.res.check.CheckReportResult;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

/**
 * 功能描述：检测报告单列表回调
 */
class CheckReportListCallback extends BaseCallback<MBaseResultObject<CheckReportResult>> {
	/**
	 * The request that created this callback; the same object is also passed as the CallHandle
	 * listener.
	 */
	final CheckReportListRequest owner;
	
	CheckReportListCallback( CheckReportListRequest owner, CallHandle listener, Object req ) {
		super( listener, req );
		this.owner = owner;
	}
	
	@Override
	public Object parseResponse( Response<MBaseResultObject<CheckReportResult>> response ) {
		MBaseResultObject<CheckReportResult> body = response.body();
		return body.list;
	}
	
}
