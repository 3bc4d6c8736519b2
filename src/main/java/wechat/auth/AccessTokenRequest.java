/*
 * Serializable carrier for an app id, a secret and a code, with a fixed endpoint and grant type
 * kept private.
 */
package wechat.auth;

import java.io.Serializable;

public class AccessTokenRequest implements Serializable {
    private String accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token";
    private String grantType = "authorization_code";
    public String appId;
    public String secret;
    public String code;
}
