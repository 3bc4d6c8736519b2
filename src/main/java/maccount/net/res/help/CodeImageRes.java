/*
 * Image captcha response with a businessId and base64 image; unknown JSON fields are ignored.
 */
package maccount.net.res.help;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CodeImageRes {

    public String businessId;
    
    public String base64Url;
    
}
