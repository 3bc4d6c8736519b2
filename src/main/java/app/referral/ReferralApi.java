/*
 * Retrofit service for the referral-record query. It POSTs a ReferralReq body with caller headers
 * to "./" and returns a call wrapping ReferralRecord results.
 */
package app.referral;

import java.util.Map;

import mhos.net.req.referral.ReferralReq;
import mhos.net.res.referral.ReferralRecord;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ReferralApi {
    /***
     *转诊记录查询
     */
    @POST("./")
    Call<MBaseResultObject<ReferralRecord>> queryReferral(@HeaderMap Map<String, String> headers,
                                                          @Body ReferralReq req);
}
