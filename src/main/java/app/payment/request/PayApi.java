/*
 * Declares the Retrofit calls for the payment flow. Every method posts its request object as the
 * JSON body, with caller-supplied headers, to the relative path "./". All calls therefore resolve
 * to the same URL against the base URL and differ only in body type and expected reply.
 */
package app.payment.request;

import java.util.Map;

import mhos.net.req.pay.ConsultPayReq;
import mhos.net.req.pay.ProjectPayAccountReq;
import mhos.net.req.pay.ProjectPayCompleteDetailsReq;
import mhos.net.req.pay.ProjectPayCompleteReq;
import mhos.net.req.pay.ProjectPayDetailsReq;
import mhos.net.req.pay.ProjectPayReq;
import mhos.net.req.pay.ProjectPayUnpaidReq;
import mhos.net.res.pay.ConfirmPayInfo;
import mhos.net.res.pay.PayEaxmineRes;
import mhos.net.res.paydata.ClinicPayPreSettlement;
import mhos.net.res.paydata.PayInfo;
import mhos.net.res.paydata.ProjectPayRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Description 支付api
 */
public interface PayApi {

    /**
     * The reply is an envelope whose obj is a String, which ConsultPayCallback reads.
     */
    @POST("./")
    Call<MBaseResultObject<String>> consultPay(@HeaderMap Map<String, String> paramsMap, @Body ConsultPayReq request);

    /**
     * Used by ProjectPayAccountRequest; ClinicPayPreSettlementCallback reads the envelope's obj.
     */
    @POST("./")
    Call<MBaseResultObject<ClinicPayPreSettlement>> queryClinicPreSettlement(@HeaderMap Map<String, String> paramsMap, @Body ProjectPayAccountReq request);

    /**
     * ProjectPayCompleteDetailsCallback reads the list field of this envelope.
     */
    @POST("./")
    Call<MBaseResultObject<ProjectPayRes>> queryProjectPayCompleteDetails(@HeaderMap Map<String, String> paramsMap, @Body ProjectPayCompleteDetailsReq request);

    /**
     * ProjectPayCompleteCallback reads the list field of this envelope.
     */
    @POST("./")
    Call<MBaseResultObject<ConfirmPayInfo>> projectPayComplete(@HeaderMap Map<String, String> paramsMap, @Body ProjectPayCompleteReq request);

    /**
     * PayInfoCallback reads the envelope's obj.
     */
    @POST("./")
    Call<MBaseResultObject<PayInfo>> queryPayInfo(@HeaderMap Map<String, String> paramsMap, @Body ProjectPayDetailsReq request);

    /**
     * The only call whose reply is not wrapped in MBaseResultObject, so PayExamineCallback takes
     * the body itself.
     */
    @POST("./")
    Call<PayEaxmineRes> projectPay(@HeaderMap Map<String, String> paramsMap, @Body ProjectPayReq request);

    /**
     * Same reply type as queryProjectPayCompleteDetails; ProjectPayUnpaidCallback reads its list
     * field.
     */
    @POST("./")
    Call<MBaseResultObject<ProjectPayRes>> queryProjectPayUnpaid(@HeaderMap Map<String, String> paramsMap, @Body ProjectPayUnpaidReq request);

}
