/*
 * Declares the two retrofit calls for hospital cards: both POST to "./" under the Retrofit base
 * URL, so only the request body tells the server which operation to run.
 */
package q.a.a.hoscard;

import java.util.Map;

import modulebase.net.res.MBaseResult;
import modulebase.net.res.MBaseResultObject;

import lorrizo.net.req.card1.CardHosReq;
import lorrizo.net.req.card1.CardUnboundReq;
import mhos.net.res.registered.YyghYyxx;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface HosCardApi {
    @POST("./")
    Call<MBaseResultObject<YyghYyxx>> selectHosCard(@HeaderMap Map<String, String> headers, @Body CardHosReq req);

    @POST("./")
    Call<MBaseResult> unbindHosCard(@HeaderMap Map<String, String> headers, @Body CardUnboundReq req);
}
