/*
 * Declares the two Retrofit calls for the doctor home screen and the doctor search. Both POST to
 * the same relative path "./" with a caller-supplied header map, so only the request body, such as
 * its service field, tells them apart.
 */
package app.doc.home;

import java.util.Map;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.doc.DocRes;

import dranodor.net.req.home.SearchDocListReq;
import dranodor.net.res.home.DocHomeRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface DocApi {

    @POST("./")
    Call<MBaseResultObject<DocHomeRes>> fetchDocHome(@HeaderMap Map<String, String> headers, @Body MBaseReq param);

    @POST("./")
    Call<MBaseResultObject<DocRes>> searchDocs(@HeaderMap Map<String, String> headers, @Body SearchDocListReq param);
}
