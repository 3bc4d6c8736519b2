/*
 * Represents one chat message between a patient and a care provider, deserialized by Jackson with
 * unknown fields ignored. msgContent holds either plain text or JSON, depending on msgType. The
 * consult, examine and article views parse it lazily and cache the result in private fields.
 * getLastChatContent turns the message into a short conversation-list summary, and getDuration
 * turns the millisecond duration into minute and second marks.
 */
package dranodor.net.res.chat;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.tools.android.data.format.NumberUtil;
import app.util.log.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import dranodor.ui.bean.ChatArticleBean;
import dranodor.ui.bean.ChatConsultBean;
import dranodor.ui.bean.ChatExamineBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowMessage implements Serializable {

    public String sendId;
    //发送ID,消息发送人ID
    public String msgSenderId;

    //发送人类型,PAT-患者
    public String msgSenderType;
    //接收人ID
    public String msgReciverId;

    //消息接收人类型
    public String msgReciverType;

    //消息等级
    public String msgLevel;

    //消息类型:TEXT,ARTICLE,PIC,AUDIO,INSPECT,CHECK,CONSULT
    public String msgType;
    public String msgViewType;

    public int sendType;

    public String msgContent;

    //语音时长
    public String duration;
    //本地音频路径
    public String localityPath;

    //是否已读:TRUE-已读 FALSE-未读
    public Boolean msgReadStatus;

    //已读时间
    public Date msgReadTime;
    //创建时间
    public Date createTime;

    //关注关系id
    public String followDocpatId;

    //错误
    public boolean is7NError;

    public FollowMessage(){

    }

    @JsonIgnore
    public ChatConsultBean getConsultMsg(){
       // The parse runs only once per instance when it succeeds. A null result is re-parsed on
       // every call.
       if(consultBean==null){
           consultBean = (ChatConsultBean) JsonUtils.fromJson(msgContent,ChatConsultBean.class);

       }
       return consultBean;
    }
    /**
     * 解析msgContent
     */
    @JsonIgnore
     ChatConsultBean consultBean;

    private ChatExamineBean chatExamine;
    public ChatExamineBean getExamine(){
        if(chatExamine==null){
            chatExamine = (ChatExamineBean) JsonUtils.fromJson(msgContent,ChatExamineBean.class);
        }
        return chatExamine;
    }
    private ChatArticleBean chatArticle;
    public ChatArticleBean getArticle(){
        if(chatArticle==null){
            chatArticle = (ChatArticleBean) JsonUtils.fromJson(msgContent,ChatArticleBean.class);
        }
        // Unlike the other parsers, this one never returns null. Unparseable content yields an
        // empty ChatArticleBean.
        if(chatArticle==null){
            chatArticle = new ChatArticleBean();
        }
        return chatArticle;
    }
    public boolean getMsgSenderType(){
       return "PAT".equals(msgSenderType);
    }

    /**
     * 获取语音时长
     */
    public String getDuration(){
        if(TextUtils.isEmpty(duration))return "";
        // The duration is milliseconds truncated to whole seconds. For example, "75000" gives 75
        // seconds: three ideographic spaces (over 10, 30 and 60) and text "1′15″".
        long sec = (int)(NumberUtil.toLong(duration,0L)/1000);

        String timeString = "";
        if(sec>10) timeString+="\u3000";
        if(sec>30) timeString+="\u3000";
        if(sec>3*20) timeString+="\u3000";
        if(sec>60*2) timeString+="\u3000";

        // h holds whole minutes and m the leftover seconds. A zero part is omitted, so 60 seconds
        // yields "1′" and 0 seconds yields only padding.
        int  h=(int)sec/60;
        String hs="";
        if(h>0) hs = h+"′";

        int  m=(int)sec%60;
        if(m>0) hs+= m+"″";
        return hs+timeString;
    }

    public ArrayList<String> getUrls(){
        ArrayList<String> urls = new ArrayList<>();
       // The whole msgContent becomes the single entry, so a picture message is treated as one
       // URL.
       urls.add(msgContent);
        return urls;
    }
    public String getMsgType() {
        return msgType;
    }


    /**
     * 获取聊天内容摘要
     */
    public String getLastChatContent() {
        // Null is replaced in the field itself so the string switch cannot throw. Unknown types
        // then fall to the upgrade prompt.
        if(msgType==null) msgType = "";
        switch (msgType) {
            default:
                return "升级版本查看";
            case "TEXT":
                return msgContent;
            case "PIC":
                return "[图片]";
            case "AUDIO":
                return "[语音]";
            case "INSPECT":
                return "[检验]";
            case "CHECK":
                return "[检查]";
            case "ARTICLE":
                return "[文章]";
            case "CONSULT":
                ChatConsultBean bean = getConsultMsg();
                // Consults whose parsed consultType is VIDEO get their own label. Unparseable
                // consult content falls back to the generic one.
                if(bean!=null&&"VIDEO".equals(bean.consultType)){
                    return "[视频咨询]";
                }
                return "[咨询]";

        }

    }
    @JsonIgnore
    public boolean isMeSender() {
        return "PAT".equals(msgSenderType);
    }

}
