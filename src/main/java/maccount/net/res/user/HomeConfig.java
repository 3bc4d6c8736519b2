/*
 * Serializable home-page settings whose only field, ccbSwitch, is kept as a string.
 */
package maccount.net.res.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 主页配置
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeConfig implements Serializable {

    public String ccbSwitch;
}
