/*
 * Declares the Retrofit endpoints the consultation request tasks call. Each task builds an
 * implementation with client.create, passes its headers and request body, and enqueues the
 * returned Call with its own callback. Every method posts to the relative path "./", so each goes
 * to the client's base URL, and the operation is told apart by the body, whose service field the
 * task classes fill in.
 */
package app.consult;

import java.util.Map;

import brirolin.net.req.ConsultBusinessReq;
import brirolin.net.req.ConsultDetailsReq;
import brirolin.net.req.ConsultReplyReq;
import brirolin.net.req.DictionaryListReq;
import brirolin.net.req.PatConsultCommentReq;
import modulebase.net.req.code.SysCommentReq;
import brirolin.net.res.ConsultInfo;
import brirolin.net.res.ConsultInfoDTO;
import brirolin.net.res.ConsultMessage;
import brirolin.net.res.ConsultReplyRes;
import mmine.net.res.record.SysDictionary;

import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ConsultApi {

    /**
     * Serves ending, cancelling and praising a consultation; which one depends on the service
     * string ConsultBusinessRequest puts in the body.
     */
    @POST("./")
    Call<MBaseResultObject<ConsultInfo>> postConsultBusiness(@HeaderMap Map<String,String> options,
                                                         @Body ConsultBusinessReq req );

    @POST("./")
    Call<MBaseResultObject<ConsultInfoDTO >>postConsultDetails(@HeaderMap Map<String,String> options,
                                                         @Body ConsultDetailsReq req );

    /**
     * Shares the ConsultReplyReq body with postConsultMessage but is typed for a paged reply list
     * rather than a single message.
     */
    @POST("./")
    Call<MBaseResultObject<ConsultReplyRes >>postConsultReply(@HeaderMap Map<String,String> options,
                                                           @Body ConsultReplyReq req);

    @POST("./")
    Call<MBaseResultObject<SysDictionary >>postDictionaryList(@HeaderMap Map<String,String> options,
                                                              @Body DictionaryListReq req);

    @POST("./")
    Call<MBaseResultObject<String >>postPatConsultComment(@HeaderMap Map<String,String> options,
                                                               @Body PatConsultCommentReq req);

    @POST("./")
    Call<MBaseResultObject<String >>postSysComment(@HeaderMap Map<String,String> options,
                                                              @Body SysCommentReq req);

    @POST("./")
    Call<MBaseResultObject<ConsultMessage >>postConsultMessage(@HeaderMap Map<String,String> options,
                                                               @Body ConsultReplyReq req );
}
