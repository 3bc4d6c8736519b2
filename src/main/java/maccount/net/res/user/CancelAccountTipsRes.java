/*
 * Serializable text for the cancel-account screen: titles for before and after cancellation, a
 * statement and a list of friendly tips; unknown JSON fields are ignored.
 */
package maccount.net.res.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CancelAccountTipsRes implements Serializable {

    /**
     * 注销前字段
     */
    public String deactivationTitleBefore;

    /**
     * 注销后字段
     */
    public String deactivationTitleAfter;

    /**
     * 注销声明
     */
    public String deactivationTitle;

    /**
     * 友情提示
     */
    public ArrayList<String> remindList;
}
