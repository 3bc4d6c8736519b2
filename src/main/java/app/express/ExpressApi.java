/*
 * Declares the Retrofit calls for delivery orders. Every method posts to the same relative path
 * "./" under the base URL, with headers from the caller and a JSON body. The calls therefore
 * differ only in the body they send, and some tasks set that body's service field from the
 * constants below.
 */
package app.express;

import java.util.Map;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResult;
import modulebase.net.res.MBaseResultObject;

import mroom.net.req.express.ExpressAddReq;
import mroom.net.req.express.ExpressCancelReq;
import mroom.net.req.express.ExpressCompleteReq;
import mroom.net.req.express.ExpressDetailsReq;
import mroom.net.req.express.ExpressPayReq;
import mroom.net.req.express.ExpressReq;
import mroom.net.req.express.ExpressUpdateReq;
import mroom.net.req.express.GetAllExpressRecordsReq;
import mroom.net.res.express.ExpressDeliveryRes;
import mroom.net.res.express.ExpressDetailsRes;
import mroom.net.res.express.ExpressRecordsRes;
import mroom.net.res.express.ExpressRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ExpressApi {
    /**
     * Service-name strings. A method with the same name, such as addExpress, is a separate member
     * and does not fill in the service, so the task must.
     */
    String listLogistics = "smarthos.system.logistics.list";//物流列表


    String addExpress = "smarthos.online.shipping.insert.new";//添加快递

    String listExpressRecords = "smarthos.online.outpatient.yh.order.deliver.list";//获取所有的快递记录

    String ROUTE_DETAIL = "smarthos.online.outpatient.yh.order.deliver.route.detail";//查看物流路径详情

    @POST("./")
    Call<MBaseResultObject<ExpressDeliveryRes>> listLogistics(@HeaderMap Map<String, String> headers, @Body MBaseReq req);

    @POST("./")
    Call<MBaseResultObject<ExpressRes>> addExpress(@HeaderMap Map<String, String> headers, @Body ExpressAddReq req);

    /**
     * cancelExpress and updateExpress return a raw MBaseResultObject, and completeExpress returns
     * MBaseResult, so the callbacks for these calls get no typed payload.
     */
    @POST("./")
    Call<MBaseResultObject> cancelExpress(@HeaderMap Map<String, String> headers, @Body ExpressCancelReq req);

    @POST("./")
    Call<MBaseResult> completeExpress(@HeaderMap Map<String, String> headers, @Body ExpressCompleteReq req);

    @POST("./")
    Call<MBaseResultObject<ExpressRes>> getExpressDetails(@HeaderMap Map<String, String> headers, @Body ExpressDetailsReq req);

    @POST("./")
    Call<MBaseResultObject<String>> payExpress(@HeaderMap Map<String, String> headers, @Body ExpressPayReq req);

    @POST("./")
    Call<MBaseResultObject<ExpressRes>> getExpress(@HeaderMap Map<String, String> headers, @Body ExpressReq req);

    @POST("./")
    Call<MBaseResultObject> updateExpress(@HeaderMap Map<String, String> headers, @Body ExpressUpdateReq req);


    @POST("./")
    Call<MBaseResultObject<ExpressRecordsRes>> listExpressRecords(@HeaderMap Map<String, String> headers, @Body GetAllExpressRecordsReq req);

    /**
     * Reuses GetAllExpressRecordsReq as the body; ExpressRouteTask sets ROUTE_DETAIL as its
     * service.
     */
    @POST("./")
    Call<MBaseResultObject<ExpressDetailsRes>> getRouteDetail(@HeaderMap Map<String, String> headers, @Body GetAllExpressRecordsReq req);
}
