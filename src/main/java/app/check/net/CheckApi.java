/*
 * Retrofit service for the check and verification calls. Every method posts to "./", so all
 * requests go to the base URL itself and only the body differs between calls; the managers here
 * fill that body with a fixed service identifier in initRequest. Each method also takes
 * caller-supplied headers. Retrofit accepts the relative path only if the base URL ends in "/".
 */
package app.check.net;

import java.util.Map;

import modulebase.net.req.check.AlarmPatientReq;
import modulebase.net.req.check.CheckCardReq;
import modulebase.net.req.check.CheckCertificationReq;
import modulebase.net.req.check.CheckIsCheckingReq;
import modulebase.net.req.check.CheckIsSuccessReq;
import modulebase.net.req.check.CheckIsVipReq;
import modulebase.net.req.check.CheckPrivateUrlReq;
import modulebase.net.req.check.DrugGuideReq;
import modulebase.net.req.check.GetDordeNixListReq;
import modulebase.net.req.check.GetDordeNixListReq2;
import modulebase.net.req.check.SignNameReq;
import modulebase.net.req.check.VarifyTwoReq;
import modulebase.net.res.check.CheckCertificationRes;
import modulebase.net.res.check.CheckExistRes;
import modulebase.net.res.check.CheckIsCheckingRes;
import modulebase.net.res.check.CheckIsSuccessRes;
import modulebase.net.res.check.CheckIsVipRes;
import modulebase.net.res.check.CheckPrivateUrlRes;
import modulebase.net.res.check.CheckRes;
import modulebase.net.res.check.CheckVipQuestionRes;
import modulebase.net.res.check.DrugGuideRes;
import modulebase.net.res.check.GetDordeNixTypeListRes;
import modulebase.net.res.check.GetIsTestRes;
import modulebase.net.res.check.VarifyTwoRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface CheckApi {

    /**
     * checkExist and checkCard both send CheckCardReq but parse the reply into different response
     * types; CheckCardManager calls checkExist.
     */
    @POST("./")
    Call<CheckExistRes> checkExist(@HeaderMap Map<String, String> head, @Body CheckCardReq param);

    @POST("./")
    Call<CheckRes> checkCard(@HeaderMap Map<String, String> head, @Body CheckCardReq param);

    @POST("./")
    Call<GetIsTestRes> getIsTest(@HeaderMap Map<String, String> head, @Body GetDordeNixListReq param);

    /**
     * RefundManager calls this. Its reply type is the same CheckCertificationRes that
     * checkCertification returns.
     */
    @POST("./")
    Call<CheckCertificationRes> alarmPatient(@HeaderMap Map<String, String> head, @Body AlarmPatientReq param);

    @POST("./")
    Call<CheckCertificationRes> checkCertification(@HeaderMap Map<String, String> head, @Body CheckCertificationReq param);

    @POST("./")
    Call<CheckIsSuccessRes> checkIsSuccess(@HeaderMap Map<String, String> head, @Body CheckIsSuccessReq param);

    @POST("./")
    Call<DrugGuideRes> drugGuide(@HeaderMap Map<String, String> head, @Body DrugGuideReq param);

    @POST("./")
    Call<CheckIsCheckingRes> checkIsChecking(@HeaderMap Map<String, String> head, @Body CheckIsCheckingReq param);

    /**
     * verifyVip, checkIsVip and checkVipQuestion all send CheckIsVipReq. verifyVip parses its
     * reply into VarifyTwoRes, the same type signName returns.
     */
    @POST("./")
    Call<VarifyTwoRes> verifyVip(@HeaderMap Map<String, String> head, @Body CheckIsVipReq param);

    @POST("./")
    Call<CheckPrivateUrlRes> checkPrivateUrl(@HeaderMap Map<String, String> head, @Body CheckPrivateUrlReq param);

    @POST("./")
    Call<GetDordeNixTypeListRes> getDordeNixTypeList(@HeaderMap Map<String, String> head, @Body GetDordeNixListReq2 param);

    /**
     * SignNameManager calls this and handles the reply with VerifyTwoCallback.
     */
    @POST("./")
    Call<VarifyTwoRes> signName(@HeaderMap Map<String, String> head, @Body SignNameReq param);

    /**
     * VerifyTwoManager calls this; its reply type matches checkIsSuccess.
     */
    @POST("./")
    Call<CheckIsSuccessRes> verifyTwoElement(@HeaderMap Map<String, String> head, @Body VarifyTwoReq param);

    /**
     * IsVipManager calls this and handles the reply with IsVipCallback.
     */
    @POST("./")
    Call<CheckIsVipRes> checkIsVip(@HeaderMap Map<String, String> head, @Body CheckIsVipReq param);

    @POST("./")
    Call<CheckVipQuestionRes> checkVipQuestion(@HeaderMap Map<String, String> head, @Body CheckIsVipReq param);

}
