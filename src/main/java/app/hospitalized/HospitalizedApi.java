/*
 * Retrofit declarations for inpatient lookups: stay information, payment, price details and
 * payment records. Every call posts its request body, with caller-supplied headers, to "./", the
 * base URL itself, so all four share one endpoint. queryPay alone returns its reply as a bare
 * PayEaxmineRes rather than wrapped in MBaseResultObject.
 */
package app.hospitalized;

import java.util.Map;

import mhos.net.req.hospitalized.HospitalizedReq;
import mhos.net.req.hospitalized.HospitalizedpPayRecordReq;
import mhos.net.req.hospitalized.HospitalizedpPayReq;
import mhos.net.req.hospitalized.HospitalizedpRriceReq;
import mhos.net.res.hospitalized.HospitalizedPayRecordRes;
import mhos.net.res.hospitalized.HospitalizedPriceRes;
import mhos.net.res.hospitalized.Hzzyxx;
import mhos.net.res.pay.PayEaxmineRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface HospitalizedApi {

    @POST("./")
    Call<MBaseResultObject<Hzzyxx>> queryHospitalized(@HeaderMap Map<String, String> header, @Body HospitalizedReq req);

    @POST("./")
    Call<PayEaxmineRes> queryPay(@HeaderMap Map<String, String> header, @Body HospitalizedpPayReq req);

    @POST("./")
    Call<MBaseResultObject<HospitalizedPriceRes>> queryPrice(@HeaderMap Map<String, String> header, @Body HospitalizedpRriceReq req);

    @POST("./")
    Call<MBaseResultObject<HospitalizedPayRecordRes>> queryPayRecord(@HeaderMap Map<String, String> header, @Body HospitalizedpPayRecordReq req);
}
