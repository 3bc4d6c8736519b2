/*
 * Retrofit declaration of the launch-config fetch. It POSTs a LaunchReq with the given headers to
 * the base URL path and reads back a wrapped LaunchRes.
 */
package net.zenmeno;

import com.lorleren.pat.net.req.LaunchReq;
import com.lorleren.pat.net.res.LaunchRes;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface LaunchApi {

    @POST("./")
    Call<MBaseResultObject<LaunchRes>> fetchLaunch(
            @HeaderMap Map<String, String> headerMap,
            @Body LaunchReq req);
}
