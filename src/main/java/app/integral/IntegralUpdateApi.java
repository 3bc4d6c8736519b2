/*
 * Retrofit interface for the points-update call: it posts the request body with the caller's
 * headers and expects a result whose payload is a string.
 */
package app.integral;

import java.util.Map;

import modulebase.net.req.integral.MBaseIntegralUpdateReq;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface IntegralUpdateApi {
    /**
     * "./" resolves against the Retrofit base URL, so the call goes to the base endpoint itself.
     */
    @POST("./")
    Call<MBaseResultObject<String>> updateIntegral(@HeaderMap Map<String, String> header,
                                                   @Body MBaseIntegralUpdateReq req);
}
