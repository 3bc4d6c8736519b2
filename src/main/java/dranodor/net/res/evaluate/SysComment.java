/*
 * Evaluation comment read from JSON, with the score held as text. getModuleDiyStr turns the entry
 * code into a display label instead of returning the raw value.
 */
package dranodor.net.res.evaluate;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysComment implements Serializable {


    /**
     * 评分，数字类型
     */
    public String score;
    public String content;
    public String auditStatus;
    public String moudleId;
    public String moudleType;
    public Date createTime;
    public String number;
    public String commenteeId;
    public String commenteeType;

    /**
     * 评价业务入口
     */
    public String moduleDiyStr;

    /**
     * Each check compares against a different literal, so at most one matches and the order is
     * irrelevant. For example, "TEAMVIDEO" gives "团队视频问诊", while null or an unlisted code gives
     * "".
     */
    public String getModuleDiyStr() {
        String val = "";
        if ("RECIPE".equals(moduleDiyStr)) {
            val = "处方评价";
        }
        if ("PLATFORMPIC".equals(moduleDiyStr)) {
            val = "平台图文问诊";
        }
        if ("ONE2ONEPIC".equals(moduleDiyStr)) {
            val = "图文咨询";
        }
        if ("GUIDETREAT".equals(moduleDiyStr)) {
            val = "人工导诊";
        }
        if ("TEAMPIC".equals(moduleDiyStr)) {
            val = "团队图文问诊";
        }
        if ("TEAMVIDEO".equals(moduleDiyStr)) {
            val = "团队视频问诊";
        }
        if ("DEPTPIC".equals(moduleDiyStr)) {
            val = "科室图文问诊";
        }
        if ("DEPTVIDEO".equals(moduleDiyStr)) {
            val = "科室视频问诊";
        }
        if ("TELEPHONE".equals(moduleDiyStr)) {
            val = "电话问诊";
        }
        if ("VIDEO".equals(moduleDiyStr)) {
            val = "视频问诊";
        }
        if ("PRIVATE_DOC_SERVE".equals(moduleDiyStr)) {
            val = "签约服务";
        }
        return val;
    }
}
