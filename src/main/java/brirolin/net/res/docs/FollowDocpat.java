/*
 * Jackson-mapped record linking a patient to a doctor, with last-message and VIP data. Its getters
 * replace a null display name with "" and a null VIP flag with false, and write that default back
 * into the field.
 */
package brirolin.net.res.docs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowDocpat implements Serializable {

    public String id;
    public String patId;
    public String docId;
    public String patDisplayname;
    public Date lastMsgTime;
    public String lastMsgId;
    public Date vipExpireTime;
    public Boolean vipStatus;

    /**
     * On a null field this stores "" as well as returning it, so later direct field reads also see
     * "".
     */
    public String getPatDisplayname() {
        return patDisplayname==null?patDisplayname="":patDisplayname;
    }

    public boolean getVipStatus(){
        if (vipStatus==null){
            vipStatus=false;
        }
        return vipStatus;
    }

    public void setPatDisplayname(String patDisplayname) {
        this.patDisplayname = patDisplayname==null?patDisplayname="":patDisplayname;
    }

    public void setVipStatus(boolean value) {
        this.vipStatus = value;
    }
}
