package modulebase.net.req.check;

import modulebase.net.req.MBaseReq;

public class CheckPrivateUrlReq extends MBaseReq {
    /**
     * Defaults to the patient user type.
     */
    public String userType="PAT";
}
