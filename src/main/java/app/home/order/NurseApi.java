/*
 * Declares the Retrofit endpoints used by the order presenters. Every method posts its request
 * object as the body to one address along with a header map. The server therefore tells operations
 * apart by the service field each presenter writes into the request, not by path. The declared
 * return type decides which response class the body is parsed into.
 */
package app.home.order;

import java.util.Map;

import dranodor.net.req.nurse2.AddJudgeReq;
import dranodor.net.req.nurse2.AddRequirementReq;
import dranodor.net.req.nurse2.ApplyRefundReq;
import dranodor.net.req.nurse2.GetOrderDetailsReq;
import dranodor.net.req.nurse2.GetRefundTipsReq;
import dranodor.net.req.nurse2.GetRewardListReq;
import dranodor.net.req.nurse2.RequirementToOrderReq;
import dranodor.net.req.nurse2.SaveNucleinReq;
import dranodor.net.req.nurse2.SignValuationPersonReq;
import dranodor.net.res.nurse.DiseaseRes;
import dranodor.net.res.nurse.NucleinInfoRes;
import dranodor.net.res.nurse.NucleinParamsRes;
import dranodor.net.res.nurse2.ApplyRefundRes;
import dranodor.net.res.nurse2.GetNurseOrderListRes;
import dranodor.net.res.nurse2.GetOrderDetailsRes2;
import dranodor.net.res.nurse2.GetOrderDetailsRes2_2;
import dranodor.net.res.nurse2.GetRebackTipsRes;
import dranodor.net.res.nurse2.GetRefundTipsRes;
import dranodor.net.res.nurse2.GetRequirementCountRes;
import dranodor.net.res.nurse2.GetRequirementCouponListRes;
import dranodor.net.res.nurse2.GetRequirementListRes;
import dranodor.net.res.nurse2.GetRewardListRes;
import dranodor.net.res.nurse2.JudgeTagsRes2;
import dranodor.net.res.nurse2.SignValuationPRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Retrofit requires a base URL ending in a slash, so "./" resolves to the base URL itself and
 * every method shares one address.
 */
public interface NurseApi {

    /**
     * Used for JudgeSavePresenter's evaluation save. It takes the same AddJudgeReq body as
     * postAddJudge, but the reply is read as DiseaseRes.
     */
    @POST("./")
    Call<DiseaseRes> queryJudgeResult(@HeaderMap Map<String, String> header, @Body AddJudgeReq req);

    @POST("./")
    Call<NucleinParamsRes> postAddJudge(@HeaderMap Map<String, String> header, @Body AddJudgeReq req);
    @POST("./")
    Call<NucleinParamsRes> queryNucleinParams(@HeaderMap Map<String, String> header, @Body SaveNucleinReq req);

    /**
     * Carries several operations. BaseEditPresenter and DemandAddPresenter both call it, each
     * putting its own service value in the same request type.
     */
    @POST("./")
    Call<DiseaseRes> postAddRequirement(@HeaderMap Map<String, String> header, @Body AddRequirementReq req);


    /**
     * ShowPresenter's list query. It reuses AddRequirementReq as its body, as several other
     * queries here do.
     */
    @POST("./")
    Call<GetRequirementListRes> queryRequirementList(@HeaderMap Map<String, String> header, @Body AddRequirementReq req);

    /**
     * ServiceStatPresenter's count query, covering demand or organization stats depending on the
     * service value it set.
     */
    @POST("./")
    Call<GetRequirementCountRes> queryRequirementCount(@HeaderMap Map<String, String> header, @Body AddRequirementReq req);

    /**
     * RequirementToOrderPresenter's submit, the only method here taking RequirementToOrderReq.
     */
    @POST("./")
    Call<DiseaseRes> postRequirementToOrder(@HeaderMap Map<String, String> header, @Body RequirementToOrderReq req);

    @POST("./")
    Call<GetNurseOrderListRes> queryNurseOrderList(@HeaderMap Map<String, String> header, @Body AddRequirementReq req);

    @POST("./")
    Call<SignValuationPRes> postSignValuationPerson(@HeaderMap Map<String, String> header, @Body SignValuationPersonReq req);

    @POST("./")
    Call<NucleinInfoRes> postSaveNuclein(@HeaderMap Map<String, String> header, @Body SaveNucleinReq req);

    @POST("./")
    Call<ApplyRefundRes> postApplyRefund(@HeaderMap Map<String, String> header, @Body ApplyRefundReq req);

    /**
     * This method and postGetOrderDetails take the same GetOrderDetailsReq but parse into
     * different response classes, so the caller picks a method by the reply shape it needs.
     */
    @POST("./")
    Call<GetOrderDetailsRes2> queryOrderDetails(@HeaderMap Map<String, String> header, @Body GetOrderDetailsReq req);

    @POST("./")
    Call<GetOrderDetailsRes2_2> postGetOrderDetails(@HeaderMap Map<String, String> header, @Body GetOrderDetailsReq req);

    @POST("./")
    Call<GetRefundTipsRes> postGetRefundTips(@HeaderMap Map<String, String> header, @Body GetRefundTipsReq req);
    @POST("./")
    Call<GetRebackTipsRes> queryRebackTips(@HeaderMap Map<String, String> header, @Body AddRequirementReq req);
    @POST("./")
    Call<GetRewardListRes> postGetRewardList(@HeaderMap Map<String, String> header,@Body GetRewardListReq req);
    @POST("./")
    Call<JudgeTagsRes2> queryJudgeTags(@HeaderMap Map<String, String> header,@Body AddRequirementReq req);
    @POST("./")
    Call<GetRequirementCouponListRes> queryRequirementCoupons(@HeaderMap Map<String, String> header,@Body AddRequirementReq req);

}
