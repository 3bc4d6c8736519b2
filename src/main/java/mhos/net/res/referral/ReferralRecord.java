/*
 * Holds one referral record read by Jackson, with unknown properties skipped. It covers the
 * registering hospital and doctor, the hospital, department and doctor of the appointment, the
 * appointment and creation dates, two status strings, and the patient's identity, contact and
 * clinical details. Its only behaviour is a public no-argument constructor and a toString that
 * prints every field.
 */
package mhos.net.res.referral;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReferralRecord implements Serializable {

    /*患者所在医院id*/
    public String registerHosId;
    public String registerHosName;
    public String registerDocId;
    public String registerDocName;
    /*预约医院对应id， 在his真实id*/
    public String appointHisDeptId;
    public String appointHisDeptName;
    public String appointHisDocId;
    public String appointHisDocName;
    /**
     * Unlike the other fields, appointDate and createTime are Date values, so their JSON form must
     * be one that Jackson's configured date handling can read.
     */
    public Date appointDate;
    public String status;
    public String hisStatus;
    public String patName;
    public String patSex;
    public String patHosCard;
    public String patIdcard;
    public String patMobile;
    public String briefMedicalHistory;
    public String diagnosis;
    public String reason;
    public Date createTime;
    public String patAddress;
    public String therapeuticEvaluation;
    public String appointHisHosId;

    /**
     * Jackson needs a no-argument constructor to create the object before it fills the public
     * fields.
     */
    public ReferralRecord() {
    }


    @Override
    public String toString() {
        // Each String value is printed in single quotes, while the two Date values print unquoted
        // through Date.toString. Null fields print as null. The output includes identity and
        // contact data such as patIdcard and patMobile.
        return "ReferralRecord{" +
                "registerHosId='" + registerHosId + '\'' +
                ", registerHosName='" + registerHosName + '\'' +
                ", registerDocId='" + registerDocId + '\'' +
                ", registerDocName='" + registerDocName + '\'' +
                ", appointHisDeptId='" + appointHisDeptId + '\'' +
                ", appointHisDeptName='" + appointHisDeptName + '\'' +
                ", appointHisDocId='" + appointHisDocId + '\'' +
                ", appointHisDocName='" + appointHisDocName + '\'' +
                ", appointDate=" + appointDate +
                ", status='" + status + '\'' +
                ", hisStatus='" + hisStatus + '\'' +
                ", patName='" + patName + '\'' +
                ", patSex='" + patSex + '\'' +
                ", patHosCard='" + patHosCard + '\'' +
                ", patIdcard='" + patIdcard + '\'' +
                ", patMobile='" + patMobile + '\'' +
                ", briefMedicalHistory='" + briefMedicalHistory + '\'' +
                ", diagnosis='" + diagnosis + '\'' +
                ", reason='" + reason + '\'' +
                ", createTime=" + createTime +
                ", patAddress='" + patAddress + '\'' +
                ", therapeuticEvaluation='" + therapeuticEvaluation + '\'' +
                ", appointHisHosId='" + appointHisHosId + '\'' +
                '}';
    }
}
