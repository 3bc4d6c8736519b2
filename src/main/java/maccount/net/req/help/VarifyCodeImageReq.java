/*
 * Request carrying an image captcha answer, matched to its businessId and mobile number.
 */
package maccount.net.req.help;

import modulebase.net.req.MBaseReq;

public class VarifyCodeImageReq extends MBaseReq {

    public String patMobile;
    
    public String businessId;
    
    public String calculationResult;
    
}
