/*
 * One medical-record card of a patient at one hospital; IllPatRes keeps a list of these and uses
 * compatRecord as the card number it selects and shows.
 */
package modulebase.net.res.pat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserCommonPatRecord implements Serializable {
    public String id;

    public String patId;

    public String compatId;

    public String userCommonPatId;

    public String bookHosId;// 医院ID

    public String compatRecord;// 就诊卡号

    public String bookHosName;// 医院名称

    public String realNameAuthStatus;//实名认证状态 -0:初始默认 1:实名认证成功 2:实名认证失败


    @Override
    public String toString() {
        // Omits userCommonPatId and realNameAuthStatus, so log output does not show the
        // authentication state.
        return "UserCommonPatRecord{" +
                "id='" + id + '\'' +
                ", patId='" + patId + '\'' +
                ", compatId='" + compatId + '\'' +
                ", bookHosId='" + bookHosId + '\'' +
                ", compatRecord='" + compatRecord + '\'' +
                ", bookHosName='" + bookHosName + '\'' +
                '}';
    }
}
