/*
 * Declares the Retrofit endpoints the drug-order tasks call. Each method posts to "./", which
 * resolves to the base URL itself, so every endpoint hits one address and the service string
 * placed in the request body tells the server which operation to run. Each method sends the given
 * map as HTTP headers and serializes its request object as the JSON body, and Retrofit converts
 * the reply into the declared response type. A Call returned here sends nothing until the task
 * enqueues it.
 */
package app.drug.order.net;

import com.example.mdrugs.net.req.AddRequirementReq;
import com.example.mdrugs.net.req.DrugAddToCenterReq;
import com.example.mdrugs.net.req.DrugBuyNowReq;
import com.example.mdrugs.net.req.DrugCenterDeleteDrugReq;
import com.example.mdrugs.net.req.DrugDetailsReq;
import com.example.mdrugs.net.req.DrugGetOrderListReq;
import com.example.mdrugs.net.req.DrugSaveEvaluateReq;
import com.example.mdrugs.net.req.DrugSearchListReq;
import com.example.mdrugs.net.req.DrugSelectedReq;
import com.example.mdrugs.net.req.DrugSubmitOrderReq;
import com.example.mdrugs.net.req.ExpressAddrsReq;
import com.example.mdrugs.net.req.GetTransportFeeReq;
import com.example.mdrugs.net.req.OrderReq;
import com.example.mdrugs.net.res.ConfirmOrderRes;
import com.example.mdrugs.net.res.DrugAddToCenterRes;
import com.example.mdrugs.net.res.DrugAllEvaluationRes;
import com.example.mdrugs.net.res.DrugDetailsRes;
import com.example.mdrugs.net.res.DrugGetAllAmountRes;
import com.example.mdrugs.net.res.DrugGetOrderListRes;
import com.example.mdrugs.net.res.DrugKeySearchListRes;
import com.example.mdrugs.net.res.DrugQueryLogisticsRes;
import com.example.mdrugs.net.res.DrugSearchListRes;
import com.example.mdrugs.net.res.DrugSubmitOrderRes;
import com.example.mdrugs.net.res.DrugTypeListRes;
import com.example.mdrugs.net.res.ExpressAddrsRes;
import com.example.mdrugs.net.res.GetZensaRelDetailsRes;
import com.example.mdrugs.net.res.GetHosDrugRes;
import com.example.mdrugs.net.res.GetInstitutionRes;
import com.example.mdrugs.net.res.GetTransportFeeRes;
import com.example.mdrugs.net.res.OrderPayAliRes;
import com.example.mdrugs.net.res.VarifyIdentificationNumberRes;

import java.util.Map;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 描述: 网络请求接口
 */
public interface ApiService {
    /**
     * Takes AddRequirementReq but reads the reply as GetHosDrugRes; the same request type also
     * serves postInstitutionList.
     */
    @POST("./")
    Call<GetHosDrugRes> postAddRequirement(@HeaderMap Map<String, String> headers, @Body AddRequirementReq req);

    /**
     * Used by AddToCartTask with the shoppingcart.add service; DrugAddToCenterRes is also the
     * reply type of postCenterDeleteDrug, postSelected and postCartList.
     */
    @POST("./")
    Call<DrugAddToCenterRes> postAddToCenter(@HeaderMap Map<String, String> headers, @Body DrugAddToCenterReq req);

    /**
     * Used by BuyNowTask; it shares the ConfirmOrderRes reply type with postConfirmOrder.
     */
    @POST("./")
    Call<ConfirmOrderRes> postBuyNow(@HeaderMap Map<String, String> headers, @Body DrugBuyNowReq req);

    /**
     * Used by ClearCartTask, which sends the shoppingcart.clear service through this method, since
     * the service name rather than the method picks the operation.
     */
    @POST("./")
    Call<DrugAddToCenterRes> postCenterDeleteDrug(@HeaderMap Map<String, String> headers, @Body DrugCenterDeleteDrugReq req);

    @POST("./")
    Call<VarifyIdentificationNumberRes> postVerifyIdentification(@HeaderMap Map<String, String> headers, @Body DrugDetailsReq req);

    @POST("./")
    Call<DrugGetOrderListRes> postGetOrderList(@HeaderMap Map<String, String> headers, @Body DrugGetOrderListReq req);

    @POST("./")
    Call<DrugDetailsRes> postSaveEvaluate(@HeaderMap Map<String, String> headers, @Body DrugSaveEvaluateReq req);

    @POST("./")
    Call<DrugKeySearchListRes> postKeySearch(@HeaderMap Map<String, String> headers, @Body DrugSearchListReq req);

    @POST("./")
    Call<DrugAddToCenterRes> postSelected(@HeaderMap Map<String, String> headers, @Body DrugSelectedReq req);

    @POST("./")
    Call<DrugSubmitOrderRes> postSubmitOrder(@HeaderMap Map<String, String> headers, @Body DrugSubmitOrderReq req);

    /**
     * The only method here whose reply type is the generic MBaseResultObject wrapper,
     * parameterized with ExpressAddrsRes.
     */
    @POST("./")
    Call<MBaseResultObject<ExpressAddrsRes>> postExpressAddrs(@HeaderMap Map<String, String> headers, @Body ExpressAddrsReq req);

    /**
     * Used by TransportFeeTask with the contribution.fee.v2 service.
     */
    @POST("./")
    Call<GetTransportFeeRes> postTransportFee(@HeaderMap Map<String, String> headers, @Body GetTransportFeeReq req);

    /**
     * Used by OrderPayTask for both the pay and zero.pay services; only the service field in the
     * body differs.
     */
    @POST("./")
    Call<OrderPayAliRes> postOrderPay(@HeaderMap Map<String, String> headers, @Body OrderReq req);


    /**
     * Takes the base MBaseReq type rather than a dedicated request class.
     */
    @POST("./")
    Call<DrugTypeListRes> postTypeList(@HeaderMap Map<String, String> headers, @Body MBaseReq req);

    @POST("./")
    Call<GetInstitutionRes> postInstitutionList(@HeaderMap Map<String, String> headers, @Body AddRequirementReq req);

    /**
     * DrugDetailsReq is the body type for this and seven other endpoints; the service field set by
     * each task tells them apart.
     */
    @POST("./")
    Call<DrugDetailsRes> postDrugDetails(@HeaderMap Map<String, String> headers, @Body DrugDetailsReq req);

    @POST("./")
    Call<DrugSearchListRes> postSearchList(@HeaderMap Map<String, String> headers, @Body DrugSearchListReq req);

    /**
     * Used by DrugEvaluationTask with the evaluation.list service.
     */
    @POST("./")
    Call<DrugAllEvaluationRes> postAllEvaluation(@HeaderMap Map<String, String> headers, @Body DrugDetailsReq req);

    @POST("./")
    Call<DrugGetAllAmountRes> postAllAmount(@HeaderMap Map<String, String> headers, @Body DrugDetailsReq req);

    @POST("./")
    Call<GetZensaRelDetailsRes> postZensaRelDetails(@HeaderMap Map<String, String> headers, @Body DrugDetailsReq req);

    @POST("./")
    Call<DrugQueryLogisticsRes> postQueryLogistics(@HeaderMap Map<String, String> headers, @Body DrugDetailsReq req);

    /**
     * Used by CartListTask; the reply is read as DrugAddToCenterRes.
     */
    @POST("./")
    Call<DrugAddToCenterRes> postCartList(@HeaderMap Map<String, String> headers, @Body DrugDetailsReq req);

    @POST("./")
    Call<ConfirmOrderRes> postConfirmOrder(@HeaderMap Map<String, String> headers, @Body DrugDetailsReq req);
}
