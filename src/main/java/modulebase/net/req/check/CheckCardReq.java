/*
 * Request body that adds patient, visit, identity and card fields to MBaseReq. All of these fields
 * are public, and the first five also have plain getters and setters; jzkh, idNumber and medcardno
 * have no accessors and are assigned directly.
 */
package modulebase.net.req.check;

import modulebase.net.req.MBaseReq;

public class CheckCardReq extends MBaseReq {
    public String hzid;
    public String patvisitId;//(String)就诊id
    public String idcard;//(String)身份证号
    public String fundtype;// 01，02
    public String flag; //1，4
    public String jzkh;
    public String idNumber;
    public String medcardno;

    public String getFlag() {
        return flag;
    }

    public String getFundtype() {
        return fundtype;
    }

    public String getHzid() {
        return hzid;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getPatvisitId() {
        return patvisitId;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFundtype(String fundtype) {
        this.fundtype = fundtype;
    }

    public void setHzid(String hzid) {
        this.hzid = hzid;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setPatvisitId(String patvisitId) {
        this.patvisitId = patvisitId;
    }

    /**
     * Prints six of the eight added fields and none of the MBaseReq fields; jzkh and idNumber do
     * not appear in the text.
     */
    @Override
    public String toString() {
        return "CheckCardReq{" +
                "hzid='" + hzid + '\'' +
                ", patvisitId='" + patvisitId + '\'' +
                ", idcard='" + idcard + '\'' +
                ", fundtype='" + fundtype + '\'' +
                ", flag='" + flag + '\'' +
                ", medcardno='" + medcardno + '\'' +
                '}';
    }
}
