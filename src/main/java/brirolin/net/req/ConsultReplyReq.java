package brirolin.net.req;

import modulebase.net.req.MBaseReq;

/** A reply in a consult chat, or (with the list service) one page of its messages. */
public class ConsultReplyReq extends MBaseReq {
    public String consultId;
    public String replyContent;
    public String replyContentType;
    public String clientStr;
    public boolean isChoice;
}
