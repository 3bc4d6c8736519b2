/*
 * Request body for adding a comment with a score to a consultation; the fixed service field names
 * the remote call it targets.
 */
package brirolin.net.req;

import modulebase.net.req.MBaseReq;

public class PatConsultCommentReq extends MBaseReq {
    // 级别
    public String sysModuleType;
    // 模块ID
    public String moudleId;
    // 模块类型
    public String consultInfoType;
    public String orderId;
    // 内容
    public String content;
    // 评分
    public int score;
    public String service = "smarthos.system.comment.add";
}
