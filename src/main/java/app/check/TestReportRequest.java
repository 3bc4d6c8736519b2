/*
 * Builds and sends the test report query through CheckApi.getTestReport, with TestReportCallback
 * handling the result. initRequest creates the TestReportReq, setTestParams fills patient, card,
 * hospital and type fields, and setDateRange turns a dateType code into bdate and edate, with
 * computeDate supplying the start.
 */
package app.check;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import mhos.net.req.check.TestReportReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

import app.core.EventListener;
import lib.common.base.util.date.DateUtil;

/**
 * 功能描述：检测验单 请求
 */
public class TestReportRequest extends BaseTask {
	public TestReportReq req;
	
	public TestReportRequest( EventListener listener ) {
		super(listener);
	}
	
	/**
	 * Requires req from initRequest; the type argument goes into inspcettype and orgid copies
	 * hosId.
	 */
	public void setTestParams(String patientid, String idcard, String hosId, int dateType, String type, String medcardno ){
		req.idcard = idcard;
		req.hosid = hosId;
		req.orgid = hosId;
		req.patientid = patientid;
		req.inspcettype = type;
		req.medcardno = medcardno;
		setDateRange(dateType);
	}
	
	/**
	 * For example, dateType 0 gives a start seven days before now and an end of now; a code
	 * outside 0 to 2, such as -1, empties both.
	 */
	public void setDateRange(int dateType){
		String bdate = "";
		String edate = DateUtil.format( new Date(), "yyyyMMdd" );
		switch (dateType){
			case 0:
				bdate = computeDate( 0 );
				break;
			case 1:
				bdate = computeDate( 1 );
				break;
			case 2:
				bdate = computeDate( 2 );
				break;
			default:
				edate = "";
				break;
		}
		req.bdate = bdate;
		req.edate = edate;
	}
	
	@Override
    protected void initRequest() {
		req = new TestReportReq();
        setRequest(req);
    }
	
	/**
	 * Calendar.add clamps the day of month, so stepping one month back from day 31 yields day 30
	 * when the earlier month has 30 days; codes other than 0 to 2 return an empty string.
	 */
	public String computeDate( int dateType){
		SimpleDateFormat sdf = new SimpleDateFormat( "yyyyMMdd" );
		Calendar cl = Calendar.getInstance();
		String result = "";
		switch (dateType){
			case 0:
				cl.setTime( new Date() );
				//一周
				cl.add(Calendar.DAY_OF_MONTH, -7 );
				result = sdf.format( cl.getTime() );
				break;
			case 1:
				cl.setTime( new Date() );
				//一个月
				cl.add(Calendar.MONTH, -1 );
				result = sdf.format( cl.getTime() );
				break;
			case 2:
				cl.setTime( new Date() );
				//三个月
				cl.add(Calendar.MONTH, -3 );
				result = sdf.format( cl.getTime() );
				break;
		}
		return result;
	}
	
	@Override
    protected void sendRequest(Retrofit retrofit, String tag) {
		retrofit.create(CheckApi.class).getTestReport(getHeaders(), req).enqueue(new TestReportCallback(this, this, req));
	}
}
