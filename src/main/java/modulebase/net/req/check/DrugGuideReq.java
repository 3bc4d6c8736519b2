/*
 * Request body that adds a recipe number and the login user's patient id; toString prints both
 * fields.
 */
package modulebase.net.req.check;

import modulebase.net.req.MBaseReq;

public class DrugGuideReq extends MBaseReq {
    public String recipeno;
    /**
     * 登陆用户的id
     */
    public String patientid;

    @Override
    public String toString() {
        return "DrugGuideReq{" +
                "patientid='" + patientid + '\'' +
                ", recipeno='" + recipeno + '\'' +
                '}';
    }
}
