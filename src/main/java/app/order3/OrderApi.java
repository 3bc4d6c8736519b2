/*
 * Retrofit service for order calls; each method takes a header map and a request body and returns
 * a Call that the tasks enqueue. Every method posts to the same relative path "./", so the body,
 * for example the service field CancelOrderTask sets, is what tells the calls apart.
 */
package app.order3;

import java.util.Map;

import modulebase.net.res.MBaseResult;
import modulebase.net.res.MBaseResultObject;

import mroom.net.req.order.CancelOrderReq;
import mroom.net.req.order.MRoomRegistrationReq;
import mroom.net.req.order.MyOrdersReq;
import mroom.net.req.order.OrderCallNumberReq;
import mroom.net.req.order.OrderVieoReq;
import mroom.net.req.order.OrderWaitingReq;
import mroom.net.res.order.GhBespeakList;
import mroom.net.res.order.OrderCallNumber;
import mroom.net.res.order.OrderVideo;
import mroom.net.res.order.OrderWaitingVo;
import mroom.net.res.pay.PayRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface OrderApi {
    /**
     * "./" resolves against the Retrofit base URL, so all of these calls reach one endpoint.
     */
    @POST("./")
     Call<MBaseResultObject<GhBespeakList>> myOrders(@HeaderMap Map<String, String> headers,
                                                     @Body MyOrdersReq req);

    @POST("./")
    Call<MBaseResultObject<OrderWaitingVo>> orderWaiting(@HeaderMap Map<String, String> headers,
                                                         @Body OrderWaitingReq req);

    @POST("./")
    Call<MBaseResultObject<OrderVideo>> orderVideo(@HeaderMap Map<String, String> headers,
                                                   @Body OrderVieoReq req);

    @POST("./")
    Call<MBaseResultObject<OrderCallNumber>> orderCallNumber(@HeaderMap Map<String, String> headers,
                                                             @Body OrderCallNumberReq req);
    /**
     * Returns a plain MBaseResult with no typed payload, unlike the four calls above.
     */
    @POST("./")
    Call<MBaseResult> cancelOrder(@HeaderMap Map<String, String> headers, @Body CancelOrderReq req);


    /**
     * Answers with a PayRes directly rather than inside MBaseResultObject; PayCallback returns
     * that body as is.
     */
    @POST("./")
    Call<PayRes> registerMRoom(@HeaderMap Map<String, String> headers, @Body MRoomRegistrationReq req);
}
