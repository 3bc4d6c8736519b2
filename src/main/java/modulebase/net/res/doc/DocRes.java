/*
 * Data holder for a doctor profile returned by the server, with getters that put display defaults
 * in place of missing values and build short hint strings. Several getters write their default
 * back into the field. After getDocScoure() or getFansNum() has run, the empty value is gone, and
 * any later read of that field sees the default instead.
 */
package modulebase.net.res.doc;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.tools.android.data.format.NumberUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocRes implements Serializable {
    public String good;// 擅长
    public String docSkill;// 擅长技能
    public boolean isInDocNames;//  当前医生是否在用于列表名称替换的医生中

    public String docType;
    public String docTitle;// 职称-名称
    public String docResume;
    public String avgScore;// 平均分数
    public String docStatus;// 医生状态  -0(初始默认为-0) 0:未认证  1:认证  2:拒绝认证 3:暂停
    public String introduceHtml;
    public String docAvatar;
    public String docQrcode;// 二维条形码
    public String docCardPic;// 名片照片路径
    public String docWordsMedia;// 推荐语
    public String id;
    public String headPortrait;
    public String docGender;// M : 男    F：女
    public String goodHtml;
    public String docWords;
    public String introduce;
    public String commentNum;// 评论数量
    public Date createTime;
    public String deptId;// 科室ID
    public String docId;// 专家ID
    public String docName;// 专家姓名
    public String deptName;// 科室名称
    public String docDegree;// 职称描述
    public String post;
    public String memLevel;
    public String creatorId;
    public String creatorType;
    public String docScoure;// 专家评分
    public String hosId;// 医院ID
    public String name;
    public String hosName;// 医院名称
    public String bookDocId;
    public String consumerPhone;// 咨询号码
    public String bookDeptId;
    public String bookHosId;
    public String title;
    public Boolean follow;
    public String outpatientTime;// 门诊时间
    public String assWorkWechatUrl;// 助理企业微信
    public String socialEmployment;// 社会兼职
    public String teamId;
    public String showIndex;

    public List<UserDocServe> userDocServes;// 服务类型
    /**
     * Kept private so reads go through the getters below, which turn an empty or null count into
     * "0".
     */
    private String fansNum;
    private String serveNum;
    private String patNum;

    /**
     * An empty or null score becomes "0.0" and is stored, so getDocScoureHint called afterwards
     * still sees a value that parses to zero.
     */
    public String getDocScoure() {
        if (TextUtils.isEmpty(docScoure))
            docScoure = "0.0";
        return docScoure;
    }

    public String getFansNum() {
        if (TextUtils.isEmpty(fansNum))
            fansNum = "0";
        return fansNum;
    }

    public String getServeNum() {
        if (TextUtils.isEmpty(serveNum))
            serveNum = "0";
        return serveNum;
    }

    public String getPatNum() {
        if (TextUtils.isEmpty(patNum))
            patNum = "0";
        return patNum;
    }

    /**
     * Only the exact codes "M" and "F" map to a gender; null, lower case or anything else falls
     * back to the unknown label.
     */
    public String getGender() {
        String gender = "未知";
        if ("M".equals(docGender))
            gender = "男";
        if ("F".equals(docGender))
            gender = "女";
        return gender;
    }

    public int consultCanReplyNumber; //咨询状态 0不可回复  大于0可回复

    public boolean famous;// 是否为远程专家  展示远程logo

    public boolean hasFollow;//是否关注

    @JsonIgnore
    public String getDocScoureHint() {
        // The raw score is shown unless it parses to 0, with 0 given as the default argument;
        // "4.5" stays "4.5", while "0.0" becomes the no-rating text.
        String hint = docScoure;
        if (NumberUtil.parseDouble(docScoure, 0) == 0)
            hint = "暂无评价";
        return hint;
    }

    @JsonIgnore
    public String getEvaluateHint() {
        // The count text is built before the check, e.g. "12" gives "12个评价"; a count that parses
        // to 0 is replaced by the no-rating text.
        String hint = commentNum + "个评价";
        if (NumberUtil.parseDouble(commentNum, 0) == 0)
            hint = "暂无评价";
        return hint;
    }
}
