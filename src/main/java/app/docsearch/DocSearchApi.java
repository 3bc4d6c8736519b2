/*
 * Retrofit interface with one POST to "./", which resolves to the base URL itself; it sends a
 * header map and a DocSearchReq body and expects an MBaseResultObject of YyghYyysVo.
 */
package app.docsearch;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import mroom.net.req.doc.DocSearchReq;
import mroom.net.res.registered.YyghYyysVo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface DocSearchApi {

    @POST("./")
    Call<MBaseResultObject<YyghYyysVo>> postDocSearch(@HeaderMap Map<String ,String> head, @Body DocSearchReq req);
}
