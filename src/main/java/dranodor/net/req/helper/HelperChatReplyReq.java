/*
 * Request for the fixed consult reply service: the consult id, the consulter's id card, mobile and
 * name, and the reply content with its content type.
 */
package dranodor.net.req.helper;

import modulebase.net.req.MBaseReq;

/**
 * 小助手回复消息
 */
public class HelperChatReplyReq extends MBaseReq {
    public String service = "smarthos.consult.coustomer.pic.reply";
    public String consultId;//用户咨询编号(回复消息使用)
    public String consulterIdcard;//用户身份证号
    public String consulterMobile;//用户手机号
    public String consulterName;//用户名称
    public String replyContent;//回复内容
    public String replyContentType;//回复内容类型(文本,语音,图片)(Text,Voice,Image)
}
