/*
 * Collects patient and visit fields into a SyvaRioReadyReq and posts them through
 * SyvaRioApi.syvaRioReady, with SyvaRioReadyCallback unwrapping the result. initRequest replaces
 * the request every time, so both setters must run after it.
 */
package app.syvario;

import app.core.EventListener;
import app.net.base.BaseTask;

import mroom.net.req.pay.SyvaRioReadyReq;

import retrofit2.Retrofit;

public class SyvaRioReadyTask extends BaseTask {

	private SyvaRioReadyReq request;

	public SyvaRioReadyTask(EventListener event) {
		super(event);
	}

	/**
	 * Copies all eight arguments straight onto the request without checks; nulls are stored as
	 * given.
	 */
	public void setPatientInfo(String name ,String patid, String patvisitid,String patientcode,String patientidentitycardnumber,
							   String isVideoMed,String hisGhOrderId,String expid){
		request.name=	name;
		request.patid =  patid;

		request.patvisitid = patvisitid;
		request.patientcode = patientcode;
		request.patientidentitycardnumber = patientidentitycardnumber;
		request.isVideoMed= isVideoMed;
		request.hisGhOrderId=hisGhOrderId;
		request.expid= expid;

	}
	public void setIdentificationNumbers(String identificationnumbers){
		// orgid is fixed to a constant here rather than passed in; SyvaRioTask.setPatIds sets the
		// same value.
		request.orgid="1200000000";
		request.identificationnumbers=identificationnumbers;
	}
	@Override
	protected void initRequest() {
			request = new SyvaRioReadyReq();
			setRequest(request);
	}

	@Override
	protected void sendRequest(Retrofit retrofit, String tag) {
		retrofit.create(SyvaRioApi.class)
				.syvaRioReady(getHeaders(), request)
				.enqueue(new SyvaRioReadyCallback(this, this, request, tag));
	}
}
