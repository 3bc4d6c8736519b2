/*
 * Captcha check response holding cid, bizStr and value; unknown JSON fields are ignored.
 */
package maccount.net.res.help;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VarifyCodeImageRes {

    public String cid;
    public String bizStr;
    public String value;
}
