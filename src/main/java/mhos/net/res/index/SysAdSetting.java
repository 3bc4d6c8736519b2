/*
 * Describes one ad-slot entry as public fields filled by Jackson, which skips unknown keys;
 * showIndex is an Integer, so it is null when absent rather than zero.
 */
package mhos.net.res.index;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 功能描述：广告设置项
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysAdSetting implements Serializable {

    public String clickVal;
    public String adName;
    public String userType;
    public String clickLayout;
    public Integer showIndex;
    public String clientType;
    public String adUrl;
    public String clickType;

    public String adLayout;//对应该广告位
}
