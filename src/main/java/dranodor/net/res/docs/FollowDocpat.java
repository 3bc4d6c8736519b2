/*
 * Follow relation between a doctor and a patient, read from JSON. The accessors keep the nullable
 * display name and VIP flag non-null by writing defaults back into the fields.
 */
package dranodor.net.res.docs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowDocpat implements Serializable {


    /**
     * id
     */
    public String id;
    /**
     * 医生id
     */
    public String docId;
    /**
     * 患者id
     */
    public String patId;
    /**
     * 最后一条消息id
     */
    public String lastMsgId;
    /**
     * 患者备注名
     */
    public String patDisplayname;
    /**
     * vip状态
     */
    public Boolean vipStatus;
    /**
     * 最后交流时间
     */
    public Date lastMsgTime;
    /**
     * vip到期时间
     */
    public Date vipExpireTime;

    /**
     * A null name is replaced by "" and stored; an empty string is returned unchanged.
     */
    public String getPatDisplayname() {
        if (patDisplayname == null) patDisplayname = "";
        return patDisplayname;
    }

    /**
     * Returns a primitive boolean, so a null field would fail on unboxing; null is therefore
     * stored as false first.
     */
    public boolean getVipStatus() {
        if (vipStatus == null) {
            vipStatus = false;
            return vipStatus;
        }
        return vipStatus;
    }

    /**
     * A null argument is stored as "", so the field stays non-null after any set.
     */
    public void setPatDisplayname(String patDisplayname) {
        if (patDisplayname == null)
            patDisplayname = "";
        this.patDisplayname = patDisplayname;
    }

    public void setVipStatus(boolean vipStatus) {
        this.vipStatus = vipStatus;
    }
}
