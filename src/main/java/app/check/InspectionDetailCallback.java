/*
 * Callback for InspectionDetailRequest that returns the whole MBaseResult body and replaces
 * incoming error codes with fixed values.
 */
package app.check;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResult;

import app.net.base.BaseCallback;

import retrofit2.Response;

/**
 * 功能描述：项目详情回调
 */
class InspectionDetailCallback extends BaseCallback<MBaseResult> {
	final InspectionDetailRequest owner;
	
	InspectionDetailCallback(InspectionDetailRequest owner, CallHandle listener, Object req) {
		super(listener, req);
		this.owner = owner;
	}
	
	@Override
	public Object parseResponse(Response<MBaseResult> response) {
		return response.body();
	}
	
	@Override
	public int errorCode(int errorCode) {
		// Ignores the given code and both passes on and returns the constant sum 7061.
		super.errorCode(706 + 6355);
		return 706 + 6355;
	}
	
	@Override
	public int onError(int errorCode, String msg) {
		// Forwards msg unchanged but always reports the code 7062.
		super.onError(708 + 6354, msg);
		return 708 + 6354;
	}
	
}
