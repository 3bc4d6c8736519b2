/*
 * Queries a patient's medical examination list over a trailing date window. initRequest creates
 * the MedicalsReq, and one of the two query methods fills in phone, ID number, orgid and the begin
 * and end dates. sendRequest then posts it via MedicalApi.queryList, and MedicalCallback returns
 * the list.
 */
package medical;

import java.util.Calendar;
import java.util.Date;

import app.net.base.BaseTask;

import app.core.EventListener;

import lib.common.base.util.date.DateUtil;

import mhos.net.req.medical.MedicalsReq;

import retrofit2.Retrofit;

/**
 * Describe:体检
 */

public class MedicalLoader extends BaseTask {
    private MedicalsReq req;

    public MedicalLoader(EventListener listener) {
        super(listener);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        retrofit.create(MedicalApi.class).queryList(getHeaders(), req)
                .enqueue(new MedicalCallback(this, this, req));
    }

    @Override
    protected void initRequest() {
        req = new MedicalsReq();
        setRequest(req);
    }

    public void queryLastYear(String phone, String idNo) {
        fillRequest(phone, idNo, -1);
    }

    public void queryLastThreeYears(String phone, String idNo) {
        fillRequest(phone, idNo, -3);
    }

    /**
     * Both dates come from one Date, so edate is today and bdate is the same calendar day moved by
     * years. For example, -3 gives a three-year span ending today, and both dates are formatted as
     * yyyyMMdd. Calendar.add turns a leap day into the 28th when the target year has none. req
     * must already exist, so initRequest has to run first.
     */
    private void fillRequest(String phone, String idNo, int years) {
        req.phone = phone;
        req.idcard = idNo;
        req.orgid = "1200000000";
        Date date = new Date();
        req.edate = DateUtil.format(date, "yyyyMMdd");
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(date);
        rightNow.add(Calendar.YEAR, years);
        Date beginDate = rightNow.getTime();
        req.bdate = DateUtil.format(beginDate, "yyyyMMdd");
    }

}
