/*
 * Declares two Retrofit POST calls to the base URL itself. One returns a wrapped string array, the
 * other wrapped help details. Each takes per-call headers and a body whose service field picks the
 * server operation.
 */
package app.info;

import java.util.Map;

import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import maccount.net.req.help.HelpDetailsReq;
import dranodor.net.res.other.HelpDetailsRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiService {
    @POST("./")
    Call<MBaseResultObject<String[]>> getPrice(@HeaderMap Map<String, String> headers, @Body MBaseReq baseRes);

    @POST("./")
    Call<MBaseResultObject<HelpDetailsRes>> getHelpDetails(@HeaderMap Map<String, String> headers, @Body HelpDetailsReq baseRes);

}
