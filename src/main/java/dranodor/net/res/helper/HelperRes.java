/*
 * Summary of a helper conversation: the unread count plus the type and text of the latest message.
 */
package dranodor.net.res.helper;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HelperRes {
    //未读消息数量
    public int noReadNum;

    public String lastMessageType;//消息类型
    public String lastMessage;//最后一条消息

}
