package modulebase.net.res.code;

import java.io.Serializable;

/**
 * A captcha sent to the user: its id (cid), checked later with the code typed, and its value.
 */
public class CaptchaVo implements Serializable {
    public String cid;
    public String value;
}
