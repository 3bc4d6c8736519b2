/*
 * Keeps one lazily created shared instance whose body is a plain MBaseReq naming only the
 * checkreport service; reset gives it a fresh body, and sendRequest posts it through
 * CheckApi.postService with a CheckReportCallback.
 */
package app.check;

import modulebase.net.req.MBaseReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

/**
 * 功能描述：检测结果报告单请求
 */
public class CheckReportRequest extends BaseTask {
	public MBaseReq req;
	
	/**
	 * The instance is created on the first call only; its constructor passes a null listener to
	 * BaseTask.
	 */
	public static CheckReportRequest getInstance() {
		if (instance == null) {
			instance = new CheckReportRequest();
		}
		return instance;
	}
	
	private static CheckReportRequest instance = null;

	public CheckReportRequest() {
		super(null);
	}
	
	/**
	 * Starts over with a fresh request, as before each checks screen.
	 */
	public void reset() {
		initRequest();
	}

	@Override
    protected void sendRequest(Retrofit retrofit, String tag) {
		retrofit.create(CheckApi.class).postService(getHeaders(), req).enqueue(new CheckReportCallback(this, this, req));
    }
	
	@Override
    protected void initRequest() {
    	req = new MBaseReq();
	    req.service = ("smarthos.user.pat.checkreport");
	    setRequest(req);
    }
}
