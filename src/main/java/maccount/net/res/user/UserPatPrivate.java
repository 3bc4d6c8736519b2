/*
 * Plain holder of two public strings, with no checks or formatting.
 */
package maccount.net.res.user;

import java.io.Serializable;

/**
 * 用户私密信息（身份证、手机号），登录后并入 UserPat
 */
public class UserPatPrivate implements Serializable {
    public String patIdcard;
    public String patMobile;
}
