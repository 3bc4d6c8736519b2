/*
 * Declares the five Retrofit POST calls used by the integral requests. Each takes a header map and
 * a body. Each returns an MBaseResultObject whose type parameter tells the matching callback what
 * obj or list holds.
 */
package app.net.service.integral;

import java.util.Map;

import mmine.net.res.integral.InformationNews;
import mmine.net.res.integral.IntegralRecordRes;
import mmine.net.res.integral.IntegralRes;

import modulebase.net.req.MBasePageReq;
import modulebase.net.req.MBaseReq;
import modulebase.net.req.integral.MBaseIntegralUpdateReq;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface IntegralApi {
    /**
     * All five post to "./", which is the base URL itself. The server can tell them apart only
     * from the body, such as the service field the request classes set.
     */
    @POST("./")
    Call<MBaseResultObject<IntegralRecordRes>> fetchIntegralRecords(@HeaderMap Map<String, String> headers, @Body MBasePageReq body);

    @POST("./")
    Call<MBaseResultObject<String>> updateIntegral(@HeaderMap Map<String, String> headers, @Body MBaseIntegralUpdateReq body);

    @POST("./")
    Call<MBaseResultObject<String>> fetchWalkMinimum(@HeaderMap Map<String, String> headers, @Body MBaseReq body);

    @POST("./")
    Call<MBaseResultObject<InformationNews>> fetchInformationNews(@HeaderMap Map<String, String> headers, @Body MBaseReq body);

    @POST("./")
    Call<MBaseResultObject<IntegralRes>> fetchIntegralNum(@HeaderMap Map<String, String> headers, @Body MBaseReq body);
}
