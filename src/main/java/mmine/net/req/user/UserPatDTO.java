/*
 * Groups a patient with its common-patient view and a private part, and ignores unknown JSON
 * properties. setPatIdCard merges the private ID card and mobile into pat, so it has to run before
 * pat's copies of those fields are read. getPatId gives an empty string when pat is absent.
 */
package mmine.net.req.user;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import maccount.net.res.user.UserPatPrivate;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserPatDTO implements Serializable
{
    public UserPat pat;

    public IllPatRes userCommonPatVo;

    public UserPatPrivate patPrivate;

    public String getPatId() {
        if (pat==null){
            return "";
        } else {
            return pat.id;
        }
    }

    public void setPatIdCard() {
        if (patPrivate!=null&&pat!=null) {
            // Blank private values are skipped, so values already on pat are kept rather than
            // cleared.
            if (!TextUtils.isEmpty(patPrivate.patIdcard)) {
                pat.patIdcard = patPrivate.patIdcard;
            }
            if (!TextUtils.isEmpty(patPrivate.patMobile)) {
                pat.patMobile = patPrivate.patMobile;
            }
        }
    }
}
