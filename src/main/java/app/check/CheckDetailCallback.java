/*
 * Receives the assay detail response enqueued by CheckDetailRequest and hands the list field of
 * the wrapped result to the BaseCallback machinery.
 */
package app.check;

import app.net.callback.CallHandle;

import mhos.net.res.check.CheckDetailResult;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

/**
 * 功能描述：检测详情返回
 */
class CheckDetailCallback extends BaseCallback<MBaseResultObject<CheckDetailResult>> {
	/**
	 * The request that created this callback; the same object is also passed in as the CallHandle
	 * listener.
	 */
	final CheckDetailRequest owner;
	
	CheckDetailCallback( CheckDetailRequest owner, CallHandle listener, Object req ) {
		super( listener, req );
		this.owner = owner;
	}
	
	@Override
	public Object parseResponse(Response<MBaseResultObject<CheckDetailResult>> response) {
		MBaseResultObject<CheckDetailResult> body =  response.body();
		return body.list;
	}
	
}
