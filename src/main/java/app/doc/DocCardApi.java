/*
 * Retrofit declaration of two doctor card calls: getting a card, and the user's choice of doctor.
 * Both post a DocCardReq to "./" and reply with a DocCardRes wrapper.
 */
package app.doc;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.card.DocCardReq;
import dranodor.net.res.card.DocCardRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface DocCardApi {
    @POST("./")
    Call<MBaseResultObject<DocCardRes>> getDocCard(@HeaderMap Map<String, String> maps, @Body DocCardReq docCardReq);
    // 用户选择医生
    @POST("./")
    Call<MBaseResultObject<DocCardRes>> getDocChoice(@HeaderMap Map<String, String> maps, @Body DocCardReq docCardReq);

}
