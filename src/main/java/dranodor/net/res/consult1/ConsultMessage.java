/*
 * Represents one chat message of a consultation. Article and examination messages keep their
 * payload as JSON in replyContent. The getters parse that JSON on demand and cache the result in
 * private fields.
 */
package dranodor.net.res.consult1;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.tools.android.data.format.NumberUtil;
import app.util.log.JsonUtils;

import java.io.Serializable;
import java.util.Date;

import dranodor.ui.bean.ChatArticleBean;

import dranodor.ui.bean.ChatExamineBean;

/**
 * describe:consult_message表的表返回对象 （其实属于医院库）
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultMessage implements Serializable {


    //咨询信息id（主键）
    public String consultId;
    //发送者id
    public String sendId;
    //发送者类型（USER用户/DOC医生）
    public String replierType;
    //发布者id
    public String replierId;
    //回复的内容
    public String replyContent;
    //回复的内容类型 文字（WORD）/图片（PICTURE）/语音（VOICE）/文章（ARTICLE）/问诊记录（EXAMINE）
    public String replyContentType;
    //回复的时间
    public Date replyTime;
    //创建时间
    public Date createTime;
    //504 待处理转诊  大于500的是需要接口治疗的病人 小于等于500则是没有接口的病人（目前需求是已创建档案病人）
    public int sendType;
    //消息级别（危机消息3，重要消息2，普通消息1）
    public String msgLevel;
    //语音时长 毫秒
    public String duration;
    //本地地址
    public String localityPath;
    //语音 或其他媒体是否上传到七牛 成功 为true
    public boolean is7NError;

    //图片是否有图片
    public Boolean hasAtta;

    //语音是否已读 单纯是已有的病例
    private Boolean isRead;

    //病例消息
    private ChatExamineBean chatExamine;
    //文章消息
    private ChatArticleBean chatArticle;

    /**
     * Parses replyContent into an article once and caches it. If parsing returns null, an empty
     * bean is cached instead, so callers never receive null.
     */
    public ChatArticleBean getArticle() {
        if (chatArticle == null)
            chatArticle = JsonUtils.fromJson(replyContent, ChatArticleBean.class);
        if (chatArticle == null)
            chatArticle = new ChatArticleBean();
        return chatArticle;
    }

    /**
     * Formats a millisecond duration as minutes and seconds and drops zero parts. For example,
     * "125000" is 125 s and gives "2′5″", and "60000" gives "1′". Anything under 1000 ms gives an
     * empty string.
     */
    public String getDuration() {
        if (TextUtils.isEmpty(duration))
            return "";
        // Integer division drops partial seconds; text that cannot be parsed falls back to the
        // supplied default of 0.
        int len = NumberUtil.parseInt(duration, 0) / 1000;
        int m = len / 60;
        String s = "";
        if (m > 0) s = m + "′";
        int ss = len % 60;
        if (ss > 0) s += ss + "″";
        return s;
    }

    /**
     * Uses the same parse-once-and-cache rule as getArticle, here for examination records.
     */
    public ChatExamineBean getExamine() {
        if (chatExamine == null)
            chatExamine = JsonUtils.fromJson(replyContent, ChatExamineBean.class);
        if (chatExamine == null)
            chatExamine = new ChatExamineBean();
        return chatExamine;
    }

    /**
     * Replaces the cached record, so getExamine returns it without parsing replyContent again.
     */
    public void setChatExamine(ChatExamineBean chatExamine) {
        this.chatExamine = chatExamine;
    }

    /**
     * Falls back to the creation time when no reply time was sent.
     */
    public Date getReplyTime(){
        if(replyTime==null) return createTime;
        return replyTime;
    }


}
