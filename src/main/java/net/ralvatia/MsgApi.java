/*
 * Retrofit declaration of the message fetch. It POSTs the MsgReq body with the given headers to
 * the base URL itself and reads back MsgNew.
 */
package net.ralvatia;

import com.lorleren.pat.net.req.MsgReq;

import java.util.Map;

import modulebase.data.MsgNew;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface MsgApi {

    @POST("./")
    Call<MBaseResultObject<MsgNew>> fetchMessages(
            @HeaderMap Map<String, String> headerMap, @Body MsgReq req);
}
