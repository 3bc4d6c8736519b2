/*
 * Holds the fields of a code request and overrides setToken, so the token the parent class stores
 * depends on the isTokenNull flag.
 */
package modulebase.net.req.code;

import com.fasterxml.jackson.annotation.JsonIgnore;

import modulebase.net.req.MBaseReq;

public class CodeRestReq extends MBaseReq {
    public String mobile;
    public String sendType;
    public String cid;


    public String captcha;
    public String commpatId;
    public String commpatIdcard;

    public String service = "";

    @JsonIgnore
    public boolean isTokenNull;

    // The token is only passed on when isTokenNull is set
    @Override
    public void setToken(String token) {
        super.setToken(!isTokenNull ? null : token);
    }

}
