/*
 * Login result that bundles the patient record, its private fields, a matched patient record and
 * home config. The private ID card and mobile arrive separately in patPrivate and are copied into
 * pat by setPatIdCard before pat is used.
 */
package maccount.net.res.user;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserPatDTO implements Serializable {

    public UserPatPrivate patPrivate;

    public UserPat pat;

    public IllPatRes userCommonPatVo;

    public HomeConfig config;

    /**
     * Returns an empty string instead of null when pat is missing.
     */
    public String getPatId(){
        if(pat==null) return "";
        return pat.id;
    }

    /**
     * 添加私密信息
     */
    public void setPatIdCard(){
        if(patPrivate!=null&&pat!=null){
            // Empty private values never overwrite what pat already holds.
            if(!TextUtils.isEmpty(patPrivate.patIdcard)){
                pat.patIdcard=patPrivate.patIdcard;
            }
            if(!TextUtils.isEmpty(patPrivate.patMobile)){
                pat.patMobile=patPrivate.patMobile;
            }
        }
    }
}
