/*
 * Retrofit contract for the helper calls: a patient list page, the helper index and a chat reply.
 * Each method posts a different request body with caller headers to the base URL itself ("./"), so
 * the calls differ only in the body sent and the response type expected.
 */
package app.helper;

import java.util.Map;

import modulebase.net.req.MBasePageReq;
import modulebase.net.req.MBaseReq;
import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.helper.HelperChatReplyReq;
import dranodor.net.res.consult1.ConsultMessage;
import dranodor.net.res.helper.HelperChatsRes;
import dranodor.net.res.helper.HelperRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface HelperService {
    @POST("./")
    Call<HelperChatsRes> getPatList(@HeaderMap Map<String, String> headerMap, @Body MBasePageReq req);

    @POST("./")
    Call<MBaseResultObject<HelperRes>> getHelper(@HeaderMap Map<String, String> headerMap, @Body MBaseReq req);

    @POST("./")
    Call<MBaseResultObject<ConsultMessage>> replyChat(@HeaderMap Map<String, String> headerMap, @Body HelperChatReplyReq req);
}
