/*
 * Event carrying one consultation's id, kind, time, illness name, counters, a ChatArticleBean and
 * a liked flag.
 */
package modulebase.ui.event;

import java.util.Date;

import dranodor.ui.bean.ChatArticleBean;

public class ConsultEvent extends MBaseEvent {

    public String consultId;//问诊ID
    /**
     * No values are defined here, so it is 0 until set.
     */
    public int type;
    public Date consultTime;
    public String illnessName;
    /**
     * The counters are strings, so compare or add them only after parsing.
     */
    public String readCount;//阅读量
    public String praiseCount;//点赞量
    public String replyCount;//答复量
    public ChatArticleBean articleBean;//文章实体类
    public boolean isZan;//状态
}
