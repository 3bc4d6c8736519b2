/*
 * Declares the two Retrofit POST calls for discount data. Each sends caller-supplied headers and a
 * request body and expects an MBaseResultObject of DiscountRes.
 */
package app.net.service.discount;

import java.util.Map;

import mmine.net.req.discount.DiscountDetailsReq;
import mmine.net.req.discount.DiscountReq;
import mmine.net.res.discount.DiscountRes;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface DiscountApi {
    /**
     * "./" resolves to the base URL itself, so both calls reach one endpoint and differ only in
     * the body they send.
     */
    @POST("./")
    Call<MBaseResultObject<DiscountRes>> fetchDiscountList(@HeaderMap Map<String, String> headers, @Body DiscountReq body);


    @POST("./")
    Call<MBaseResultObject<DiscountRes>> fetchDiscountDetails(@HeaderMap Map<String, String> headers, @Body DiscountDetailsReq body);
}
