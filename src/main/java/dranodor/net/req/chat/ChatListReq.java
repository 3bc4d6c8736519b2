package dranodor.net.req.chat;

import modulebase.net.req.MBaseReq;

/**
 * Messages of a follow-up chat.
 */
public class ChatListReq extends MBaseReq {
    public String followId;
}
