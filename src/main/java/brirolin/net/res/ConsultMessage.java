/*
 * One chat message in a consultation, read from JSON with unknown keys ignored, together with
 * local send state such as the send id, send status and local file path. Its getters derive
 * display values: the reply time falls back to the creation time, the duration becomes minute and
 * second text, and article or examination cards are parsed lazily from replyContent.
 */
package brirolin.net.res;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.tools.android.data.format.NumberUtil;

import app.util.log.JsonUtils;

import java.io.Serializable;
import java.util.Date;

import dranodor.ui.bean.ChatExamineBean;

import dranodor.ui.bean.ChatArticleBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultMessage implements Serializable {

    // 回复内容类型
    public String replyContentType;
    // 消息级别
    public String msgLevel;
    public String consultId;
    // 回复人ID
    public String replierId;
    // 回复人类型
    public String replierType;
    // 回复时间
    public Date replyTime;
    // 回复内容
    public String replyContent;
    public String clientStr;

    public String sendId;  //发送ID
    /**
     * Send state of a locally sent message.
     */
    public int sendType;// 发送状态
    public boolean is7NError;// 七牛上传失败

    public String duration;
    // 是否有附件
    public Boolean hasAtta;
    public Boolean isRead; // 是否已读

    public String localityPath;  //本地路径
    public ConsultMessage() {
    }

    private ChatExamineBean chatExamine;
    private ChatArticleBean chatArticle;

    public Date createTime;

    public Date getReplyTime() {
        // Falls back to createTime when the server gives no reply time.
        return replyTime == null ? createTime : replyTime;
    }


    public String getDuration() {
        if (TextUtils.isEmpty(duration))
            return "";
        // duration holds milliseconds; "125000" gives 125 s, which is "2′5″". Values under 1000
        // give "", and an exact minute such as 60000 gives "1′" with no seconds part.
        int length = NumberUtil.parseInt(duration, 0) / 1000;
        String text = "";
        if (length / 60 > 0)
            text += (length / 60) + "′";
        if (length % 60 > 0)
            text += (length % 60) + "″";
        return text;
    }

    public ChatArticleBean getArticle() {
        // Parsed once from replyContent and cached. A failed parse stores an empty ChatArticleBean, so
        // callers never get null, and later replyContent changes are not seen.
        if (chatArticle == null) {
            chatArticle = (ChatArticleBean) JsonUtils.fromJson(replyContent, ChatArticleBean.class);
        }
        if (chatArticle == null) {
            chatArticle = new ChatArticleBean();
        }
        return chatArticle;
    }

    /**
     * Setting a bean here means getExamine returns it without parsing replyContent.
     */
    public void setChatExamine(ChatExamineBean chatExamine) {
        this.chatExamine = chatExamine;
    }

    public ChatExamineBean getExamine() {
        if (chatExamine == null) {
            // Parsed from replyContent and cached on first call, with an empty bean substituted
            // when parsing yields null.
            chatExamine = (ChatExamineBean) JsonUtils.fromJson(replyContent, ChatExamineBean.class);
        }
        if (chatExamine == null) {
            chatExamine = new ChatExamineBean();
        }
        return chatExamine;
    }

    public String getMsgType() {
        // An empty content type is shown as text. A non-empty type is kept only for USER-level
        // messages; any other level reports "SYS".
        if(TextUtils.isEmpty(replyContentType)){
            return "TEXT";
        }
        if ("USER".equals(msgLevel)) {
            return replyContentType;
        }
        return "SYS";
    }
}
