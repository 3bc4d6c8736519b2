/*
 * Represents a bookable doctor as returned by the server, with profile, hospital and department
 * names, collection state and a list of department schedules. getScheme takes the first scheme of
 * the first entry in deptSchemeList and caches it in a private field. When the doctor record has
 * no deptName, getScheme also copies it from that scheme, so reading deptName before calling
 * getScheme can give an empty value.
 */
package mhos.net.res.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 描述:医护实体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BookDocVo implements Serializable {

    public Integer bookDocId;
    public Integer bookHosId;
    public Integer bookDeptId;
    public String platDocId;
    public String docName;
    public String docSex;
    public String docTitle;
    public String docGoodat;
    public String docResume;
    public String docDescription;
    public String docDegree;
    public String docAvatar;
    public String platHosId;
    public String schemeStatus;
    public String schemeDay;
    public String hosName;
    public String deptName;
    public String isCollect;
    public Integer collectId;
    public Integer showIndex;
    public Integer docBookCount;
    public Integer creator;
    public Date createTime;
    public Integer modifier;
    public Date modifyTime;
    public Boolean enable;
    public String hosLevel;
    public Boolean autoSync;
    public Boolean isNew;

    public List<BookSchemeVo> deptSchemeList;
    /*单个解析*/
    private BookScheme bookScheme;

    public BookScheme getScheme() {
        if (bookScheme!=null){
            return bookScheme;
        }
        // With no department schedules, or an empty first scheme list, the cache is still null and
        // null is returned. A later call tries again.
        if (deptSchemeList==null||deptSchemeList.size()==0){
            return bookScheme;
        }
        List<BookScheme> schemes = deptSchemeList.get(0).schemeList;
        if (schemes==null||schemes.size()==0){
            return bookScheme;
        }
        bookScheme = schemes.get(0);

        // A null first element is replaced by a new BookScheme with numUnlock 0, so every later
        // call returns that non-null object.
        if (bookScheme==null){
            bookScheme = new BookScheme();
            bookScheme.numUnlock = 0;
        }

        if (TextUtils.isEmpty(deptName)){
            this.deptName = bookScheme.deptName;
        }

        return bookScheme;
    }
}
