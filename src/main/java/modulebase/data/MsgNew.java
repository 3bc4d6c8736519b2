package modulebase.data;

/**
 * The unread counts the server reports for the logged-in user, as text.
 */
public class MsgNew {
    //消息未读数量
    public String countUnReadMessage;
    public String noReadCConsultMessage;
    public String noReadOutpatientMessage;
}
