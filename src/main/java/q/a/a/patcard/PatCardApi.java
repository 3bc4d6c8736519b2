/*
 * Declares the four retrofit calls for common-patient cards: query, add, delete and modify. All of
 * them POST to the same "./" path and return MBaseResultObject of IllPatRes, so only the request
 * body distinguishes them. Callers pass getHeaders() as the header map.
 */
package q.a.a.patcard;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.pat.IllPatRes;

import lorrizo.net.req.cards.CardAddReq;
import lorrizo.net.req.cards.CardModifyReq;
import lorrizo.net.req.cards.DeletePatCardReq;
import lorrizo.net.req.cards.IllPatReq;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface PatCardApi {
    @POST("./")
    Call<MBaseResultObject<IllPatRes>> queryIllPat(@HeaderMap Map<String, String> headers, @Body IllPatReq req);

    @POST("./")
    Call<MBaseResultObject<IllPatRes>> addCard(@HeaderMap Map<String, String> headers, @Body CardAddReq req);

    @POST("./")
    Call<MBaseResultObject<IllPatRes>> deleteCard(@HeaderMap Map<String, String> headers, @Body DeletePatCardReq req);

    @POST("./")
    Call<MBaseResultObject<IllPatRes>> modifyCard(@HeaderMap Map<String, String> headers, @Body CardModifyReq req);


}
