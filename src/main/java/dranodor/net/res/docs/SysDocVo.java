/*
 * Doctor home data read from JSON: patient record, follow relation, counters and the doctor
 * record. getServices derives a four-slot flag array from the doctor's service list and caches it,
 * so the result is computed only on the first call. Later changes to userDocVO are not reflected
 * once the cache is filled.
 */
package dranodor.net.res.docs;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

import modulebase.net.res.doc.DocRes;
import modulebase.net.res.doc.UserDocServe;
import modulebase.net.res.pat.UserPat;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysDocVo implements Serializable {

    /**
     * 患者信息
     */
    public UserPat userPat;

    /**
     * 关注医生病患度
     */
    public FollowDocpat followDocpat;
    /**
     * 未读消息数量
     */
    public int unreadCount;

    /**
     * 健康号患者年龄
     */
    public int patAge;

    /**
     * 待审核处方笺数量
     */
    public int reviewApplyCount;
    /**
     * 健康号平均服务时间
     */
    public String averageReplyTime;

    public DocRes userDocVO;

    /**
     * Cache for getServices; it is excluded from JSON and stays null until the first call.
     */
    @JsonIgnore
    private boolean[] services;

    /**
     * Requires userDocVO to be non-null; otherwise reading userDocServes throws a
     * NullPointerException.
     */
    @JsonIgnore
    public boolean[] getServices() {
        if (services != null)
            return services;

        // Slot order: 0 picture consult, 1 video consult, 2 outpatient appointment, 3 phone
        // consult. All slots start false.
        services = new boolean[]{false, false, false, false};

        List<UserDocServe> list = userDocVO.userDocServes;
        // A null service list leaves all four slots false, and that all-false array is cached as
        // the result.
        if (list == null) return services;
        String moduleId;
        for (int i = 0; i < list.size(); i++) {
            UserDocServe serve = list.get(i);
            // Only entries whose getUsed() is true set a slot, and unknown moduleIds are skipped.
            // For example, CONSULT_VIDEO in use plus CONSULT_PHONE not in use gives {false, true,
            // false, false}.
            if (serve.getUsed()) {
                moduleId = serve.moduleId;
                if ("CONSULT_PIC".equals(moduleId)) {
                    //图文咨询
                    services[0] = true;
                }
                if ("CONSULT_VIDEO".equals(moduleId)) {
                    //视频咨询
                    services[1] = true;
                }
                if ("APPOINTMENT_OUTPATIENT".equals(moduleId)) {
                    //门诊挂号
                    services[2] = true;
                }
                if ("CONSULT_PHONE".equals(moduleId)) {
                    //电话咨询
                    services[3] = true;
                }
            }
        }
        return services;
    }
}
