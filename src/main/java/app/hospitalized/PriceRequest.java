/*
 * Queries an inpatient's cost details for one date through HospitalizedApi.queryPrice, and
 * PriceCallback handles the reply. Callers fill the HospitalizedpRriceReq created by initRequest:
 * setPatientCard sets the identity and card fields, and setHospital sets the campus and also
 * stamps today's date as costdate. setCostDate can follow to choose another day, since the last
 * write wins.
 */
package app.hospitalized;

import java.util.Date;

import app.core.EventListener;
import lib.common.base.util.date.DateUtil;

import mhos.net.req.hospitalized.HospitalizedpRriceReq;
import mhos.net.res.hospitalized.HospitalizedPriceRes;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseTask;

import retrofit2.Call;
import retrofit2.Retrofit;

public class PriceRequest extends BaseTask {
    private HospitalizedpRriceReq request;

    public PriceRequest(EventListener listener) {
        super(listener);
    }

    @Override
    protected void initRequest() {
        request = new HospitalizedpRriceReq();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        HospitalizedApi api = retrofit.create(HospitalizedApi.class);
        Call<MBaseResultObject<HospitalizedPriceRes>> call = api.queryPrice(getHeaders(), request);
        // costdate is read when the call is sent and passed as the callback's extra string. It
        // reflects the latest setHospital or setCostDate call, or is null if neither ran.
        call.enqueue(new PriceCallback(this, this, request, request.costdate));
    }

    /**
     * 设置住院中
     *
     * @param patientid               就诊id
     * @param idcardtype              证件类型
     * @param idcard                  身份证号
     * @param patientmedicalcardtype  就诊卡类型
     * @param patientmedicalcardnumber 就诊卡号码
     * @param hospitalno              住院号
     */
    public void setPatientCard(
            String patientid,
            String idcardtype,
            String idcard,
            String patientmedicalcardtype,
            String patientmedicalcardnumber,
            String hospitalno
    ) {
        this.request.patientmedicalcardtype = patientmedicalcardtype;
        this.request.patientmedicalcardnumber = patientmedicalcardnumber;
        this.request.patientid = patientid;
        this.request.idcardtype = idcardtype;
        this.request.idcard = idcard;
        this.request.hospitalno = hospitalno;
    }

    /**
     * @param hosId 院区编码
     */
    public void setHospital(String hosId) {
        this.request.hosid = hosId;
        // The date comes from the device clock, formatted with DateUtil.DATE_FORMAT. Calling
        // setHospital after setCostDate replaces the chosen date with today.
        String now = DateUtil.format(new Date(), DateUtil.DATE_FORMAT);
        this.setCostDate(now);
    }

    public void setCostDate(String costdate) {
        // The string is stored as given, without parsing or a format check.
        this.request.costdate = costdate;
    }

}
