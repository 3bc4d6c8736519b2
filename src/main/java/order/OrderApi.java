/*
 * Declares the order calls: one cancels an order and is answered by a bare MBaseResult, the other
 * lists orders and is answered by a GhBespeakList result. Both POST to the same relative path, so
 * the requests differ only in their bodies, where the loaders set a service name.
 */
package order;

import java.util.Map;

import mhos.net.req.order.OrderCancelReq;
import mhos.net.req.order.OrderNumberReq;
import mhos.net.res.registered.GhBespeakList;

import modulebase.net.res.MBaseResult;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface OrderApi {
    @POST("./")
    Call<MBaseResult> postCancelOrder(@HeaderMap Map<String, String> headers, @Body OrderCancelReq req);//取消订单

    @POST("./")
    Call<MBaseResultObject<GhBespeakList>> postOrderNumber(@HeaderMap Map<String, String> headers, @Body OrderNumberReq req);//订单列表
}
