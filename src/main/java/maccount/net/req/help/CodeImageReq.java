/*
 * Request for an image captcha tied to the patient's mobile number.
 */
package maccount.net.req.help;

import modulebase.net.req.MBaseReq;

public class CodeImageReq extends MBaseReq {
    
    public String patMobile;
}
