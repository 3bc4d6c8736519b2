/*
 * Retrofit interface that posts the push-id upload request with the given headers and returns a
 * plain result with no payload.
 */
package app.push;

import java.util.Map;

import modulebase.net.req.push.PushIdReq;
import modulebase.net.res.MBaseResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface PushIdApi {
    @POST("./")
    Call<MBaseResult> uploadPushId(@HeaderMap Map<String, String> header,
                                   @Body PushIdReq req);
}
