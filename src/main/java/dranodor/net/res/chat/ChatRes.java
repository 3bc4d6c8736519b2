package dranodor.net.res.chat;

import java.io.Serializable;

/**
 * A page of follow-up messages and the chat partners.
 */
public class ChatRes implements Serializable {
    public java.util.List<FollowMessage> list;
    public ChatOtherRes obj;
    public modulebase.net.res.MBasePage page;
}
