/*
 * Message lookup request with the logged-in user id, user type, page number, id and message type.
 * All five are private strings with getter and setter pairs, and toString prints all five.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

/**
 * 消息查阅
 */
public class PatMessageReq extends MBaseReq {

    private String loginUserId;
    private String userType;
    /**
     * Page number is a string, so callers pass page 2 as "2".
     */
    private String pageNum;
    private String id;
    /**
     * Message type is free text; this class checks no allowed values.
     */
    private String msgType;

    public String getId() {
        return id;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * The id is set alongside the paging fields; nothing here requires either one to be present.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Every field is quoted, so an unset one appears as 'null'.
     */
    @Override
    public String toString() {
        return "PatMessageReq{" +
                "loginUserId='" + loginUserId + '\'' +
                ", userType='" + userType + '\'' +
                ", pageNum='" + pageNum + '\'' +
                ", id='" + id + '\'' +
                ", msgType='" + msgType + '\'' +
                '}';
    }
}
