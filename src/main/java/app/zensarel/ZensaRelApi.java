/*
 * Declares the Retrofit calls for prescription orders, pharmacies, payment and pickup. Every
 * method posts to "./", so all calls share one endpoint and differ only in the body, including the
 * service field the tasks put into it. Each method takes a header map from the caller and a
 * request object that Gson serializes as the JSON body. Responses are parsed into wrapper types
 * whose obj, list or page fields the callbacks read.
 */
package app.zensarel;

import java.util.Map;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResult;
import modulebase.net.res.MBaseResultObject;

import mroom.net.req.drugs.AgeReq;
import mroom.net.req.drugs.ConfirmationOfOrderReq;
import mroom.net.req.drugs.DrugFetchConfirmReq;
import mroom.net.req.drugs.DrugPayReq;
import mroom.net.req.drugs.DrugPreDetailsReq;
import mroom.net.req.drugs.DrugPresHistoryReq;
import mroom.net.req.drugs.DrugPresReq;
import mroom.net.req.drugs.DrugShopDetailsReq;
import mroom.net.res.drugs.RecipeOrderPharmacyVO;
import mroom.net.res.drugs.RecipeOrderVO;
import mroom.net.res.drugs.SysHos;
import mroom.net.res.internet_drug.DrugPreHistoryRes;
import mroom.net.res.internet_drug.PreList22;
import mroom.net.res.internet_drug.RecipeOrderVOObj;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ZensaRelApi {
    /**
     * With a base URL ending in a slash, which Retrofit requires, "./" resolves to that same URL
     * rather than to a sub-path.
     */
    @POST("./")
    public Call<MBaseResultObject<SysHos>> querySysHospitals(@HeaderMap Map<String, String> header, @Body MBaseReq req);

    /**
     * Object as the payload type makes Gson return generic maps, lists or primitives instead of a
     * typed result.
     */
    @POST("./")
    public Call<MBaseResultObject<Object>> checkAge(@HeaderMap Map<String, String> header, @Body AgeReq req);

    @POST("./")
    public Call<MBaseResultObject<RecipeOrderVO>> queryConfirmationOrder(@HeaderMap Map<String, String> header, @Body ConfirmationOfOrderReq req);

    /**
     * The payment result is read as a plain string payload.
     */
    @POST("./")
    public Call<MBaseResultObject<String>> payZensaRel(@HeaderMap Map<String, String> header, @Body DrugPayReq req);

    /**
     * This detail call parses RecipeOrderVOObj, while queryPreDetailsRecord below takes the same
     * request type but parses RecipeOrderVO.
     */
    @POST("./")
    public Call<MBaseResultObject<RecipeOrderVOObj>> queryPreDetails(@HeaderMap Map<String, String> header, @Body DrugPreDetailsReq req);

    @POST("./")
    public Call<MBaseResultObject<PreList22>> queryPresHistory(@HeaderMap Map<String, String> header, @Body DrugPresHistoryReq req);

    @POST("./")
    public Call<MBaseResultObject<RecipeOrderVO>> queryPresList(@HeaderMap Map<String, String> header, @Body DrugPresReq req);

    @POST("./")
    public Call<MBaseResultObject<RecipeOrderPharmacyVO>> queryShopDetails(@HeaderMap Map<String, String> header, @Body DrugShopDetailsReq req);

    /****处方记录 开始*/
    @POST("./")
    public Call<MBaseResultObject<RecipeOrderVO>> queryPreDetailsRecord(@HeaderMap Map<String, String> header, @Body DrugPreDetailsReq req);
    /**
     * In the record group, queryPreDetailsRecord and queryShopDetailsRecord reuse the request
     * types of queryPreDetails and queryShopDetails but parse RecipeOrderVO. This call reads the
     * history with DrugPresHistoryReq into DrugPreHistoryRes instead of PreList22.
     */
    @POST("./")
    public Call<MBaseResultObject<DrugPreHistoryRes>> queryPresHistoryRecords(@HeaderMap Map<String, String> header, @Body DrugPresHistoryReq req);
    /**
     * SelfTakeTask uses the call that follows for its self-pickup request, and ShopDetailsTask
     * uses queryShopDetails with the same request type.
     */
    @POST("./")
    public Call<MBaseResultObject<RecipeOrderVO>> queryShopDetailsRecord(@HeaderMap Map<String, String> header, @Body DrugShopDetailsReq req);
    /****处方记录 结束*/

    @POST("./")
    public Call<MBaseResult> confirmFetch(@HeaderMap Map<String, String> header, @Body DrugFetchConfirmReq req);
}
