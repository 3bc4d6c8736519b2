package dranodor.net.req.chat;

import modulebase.net.req.MBasePageReq;

/**
 * Messages of a follow-up chat.
 */
public class ChatListReq extends MBasePageReq {
    {
        service = "smarthos.follow.message.list.page";
    }
    public String followId;
}
