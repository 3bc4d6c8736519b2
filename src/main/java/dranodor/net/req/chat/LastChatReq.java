package dranodor.net.req.chat;

import modulebase.net.req.MBaseReq;

/**
 * Latest follow-up chats of the user.
 */
public class LastChatReq extends MBaseReq {
    {
        service = "smarthos.follow.message.last";
    }
}
