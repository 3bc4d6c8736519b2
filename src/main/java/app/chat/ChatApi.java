/*
 * Retrofit declaration of the chat calls: list a conversation's messages, send a message, and
 * fetch the latest messages. Each call takes a header map and a request body, and all three post
 * to the same relative path "./".
 */
package app.chat;

import java.util.Map;

import modulebase.net.res.MBaseResultObject;

import dranodor.net.req.chat.ChatListReq;
import dranodor.net.req.chat.ChatSendReq;
import dranodor.net.req.chat.LastChatReq;
import dranodor.net.res.chat.ChatRes;
import dranodor.net.res.chat.FollowMessage;
import dranodor.net.res.chat.FollowMessageVo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ChatApi {
    /**
     * Unlike the other two calls, this one replies with a bare ChatRes rather than an
     * MBaseResultObject wrapper. ChatListCallback reads the page field from it.
     */
    @POST("./")
    Call<ChatRes> getChatList(@HeaderMap Map<String, String> maps,@Body ChatListReq request);

    // 发送聊天内容
    @POST("./")
    Call<MBaseResultObject<FollowMessage>> sendChat(@HeaderMap Map<String, String> maps,@Body ChatSendReq request);

    // 获取最近的聊天信息
    @POST("./")
    Call<MBaseResultObject<FollowMessageVo>> getLastChat(@HeaderMap Map<String, String> maps,@Body LastChatReq request);
}
