/*
 * Retrofit interface for the advice screens. Each method POSTs its body to the base URL itself
 * ("./") with caller-supplied headers. The calls differ only in the body and response types, while
 * the service name travels inside the body.
 */
package app.advice;

import java.util.Map;

import modulebase.net.req.MBaseReq;

import dranodor.net.req.advice.SubmitAdviceReq;
import dranodor.net.req.nurse.GetOrderListReq;
import dranodor.net.res.advice.AdviceListRes;
import dranodor.net.res.advice.GetAdviceTypeRes;
import dranodor.net.res.advice.RegisterTipsRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface AdviceApi {


    @POST("./")
    Call<GetAdviceTypeRes> getAdviceType(@HeaderMap Map<String, String> header, @Body MBaseReq request);

    /**
     * submitAdvice and getAnswerList both decode into AdviceListRes, and getRegisterTips reuses
     * the submit request type.
     */
    @POST("./")
    Call<AdviceListRes> submitAdvice(@HeaderMap Map<String, String> header, @Body SubmitAdviceReq request);


    @POST("./")
    Call<AdviceListRes> getAnswerList(@HeaderMap Map<String, String> header, @Body GetOrderListReq request);

    @POST("./")
    Call<RegisterTipsRes> getRegisterTips(@HeaderMap Map<String, String> header, @Body SubmitAdviceReq request);

}
