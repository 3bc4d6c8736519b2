/*
 * Builds and sends the check report list query through CheckApi.getCheckReport, with
 * CheckReportListCallback receiving the result. initRequest creates the CheckReportReq;
 * setCheckReportParams fills card and hospital fields, then setDateRange derives bdate and edate
 * from a dateType code, using computeDate for the start.
 */
package app.check;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import mhos.net.req.check.CheckReportReq;

import app.net.base.BaseTask;

import retrofit2.Retrofit;

import app.core.EventListener;
import lib.common.base.util.date.DateUtil;

/**
 * 功能描述：检测报告单 结果
 */
public class CheckReportListRequest extends BaseTask {
	public CheckReportReq req;
	
	public CheckReportListRequest( EventListener listener ) {
		super(listener);
	}
	
	/**
	 * Call only after initRequest, since req is created there; orgid takes the hosid value.
	 */
	public void setCheckReportParams(String idcard, String hosid, int dateType, String medcardno){
		req.idcard = idcard;
		req.hosid = hosid;
		req.orgid = hosid;
		req.medcardno = medcardno;
		setDateRange(dateType);
	}
	
	/**
	 * Codes 0, 1 and 2 give a start seven days, one month or three months back and an end of now
	 * formatted with yyyyMMdd; any other code, such as 3, sends both fields as empty strings.
	 */
	public void setDateRange(int dateType){
		String bdate = "";
		String edate = DateUtil.format( new Date( System.currentTimeMillis() ), "yyyyMMdd" );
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
		req = new CheckReportReq();
		setRequest(req);
	}
	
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
		retrofit.create(CheckApi.class).getCheckReport(getHeaders(), req).enqueue(new CheckReportListCallback(this, this, req));
    }
}
