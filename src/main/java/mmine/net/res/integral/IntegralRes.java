/*
 * Points summary whose totals arrive as strings. The two @JsonIgnore getters parse those strings
 * to ints for display, passing 0 as the default value, and are not treated as JSON properties.
 */
package mmine.net.res.integral;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.tools.android.data.format.NumberUtil;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegralRes
{
    /**
     * 年度积分
     */
    public String nowYearIntegral;
    /**
     * 当前积分
     */
    public String useIntegral;

    @JsonIgnore
    public int getIntegral() {
        return NumberUtil.parseInt(useIntegral,0);
    }

    @JsonIgnore
    public int getYearIntegral() {
        return NumberUtil.parseInt(nowYearIntegral,0);
    }

}
