/*
 * Request body that adds a user type, which defaults to PAT, and a qualification type to MBaseReq.
 */
package modulebase.net.req.check;

import modulebase.net.req.MBaseReq;

public class CheckCertificationReq extends MBaseReq {
    public String userType="PAT";
    public String qualificationType;//: 认证类型 1：实名认证H5 2：人脸识别  3：H5与人脸识别都通过
}
