/*
 * Request that sends one message to a follow-up chat, with its type and duration as Strings.
 */
package dranodor.net.req.chat;

import modulebase.net.req.MBaseReq;

/**
 * Sends a follow-up chat message.
 */
public class ChatSendReq extends MBaseReq {
    {
        service = "smarthos.follow.message.send";
    }
    public String followId;
    public String msgContent;
    public String msgType;
    public String duration;
}
