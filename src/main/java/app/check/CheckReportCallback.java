/*
 * Callback for the checkreport service call from CheckReportRequest; it hands the whole
 * MBaseResult body to BaseCallback, not a list field.
 */
package app.check;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResult;

import app.net.base.BaseCallback;

import retrofit2.Response;

/**
 * 功能描述：检测报告请求回调
 */
class CheckReportCallback extends BaseCallback<MBaseResult> {
	final CheckReportRequest owner;
	
	CheckReportCallback( CheckReportRequest owner, CallHandle listener, Object req ) {
		super( listener, req );
		this.owner = owner;
	}
	
	@Override
	public Object parseResponse( Response<MBaseResult> response ) {
		return response.body();
	}
	
}
