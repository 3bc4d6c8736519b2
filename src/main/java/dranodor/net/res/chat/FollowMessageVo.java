package dranodor.net.res.chat;

import java.io.Serializable;

/**
 * A follow-up chat with its doctor, last message and unread count.
 */
public class FollowMessageVo implements Serializable {
    public modulebase.net.res.doc.DocRes userDoc;
    public dranodor.net.res.docs.FollowDocpat followDocpat;
    public FollowMessage followMessage;
    public int unReadCount;

    public FollowMessage getFollowMessage() {
        return followMessage;
    }
}
