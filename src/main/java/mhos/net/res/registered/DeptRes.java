/*
 * Describes a department with an id, a code, a name and two optional child lists. getItem returns
 * one of the two lists, by order of preference.
 */
package mhos.net.res.registered;
import dranodor.net.res.department.DeptsMinorRes;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:科室
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeptRes implements Serializable {
    /*科室id */

    public String id;
    public String deptCode;
    /* 科室名称*/
    public String deptName;
    //----------------------------
    /* 子级 */
    public List<DeptsMinorRes> subDeptList;
    /* 子级 */
    public List<DeptsMinorRes> yyghYyksList;

    /**
     * When deptCode is empty, id is stored into it, so the field keeps the id afterwards.
     */
    public String getDeptCode(){
        if (TextUtils.isEmpty(deptCode)){
            deptCode = id;
        }
        return deptCode;
    }

    /**
     * subDeptList wins when it is non-empty, then yyghYyksList. When both are null or empty, a
     * fresh empty list is returned rather than null, and adding to it changes neither field.
     */
    public List<DeptsMinorRes> getItem(){
        if (subDeptList!=null && subDeptList.size()>0){
            return subDeptList ;
        }
        if (yyghYyksList!=null && yyghYyksList.size()>0){
            return yyghYyksList ;
        }
        return new ArrayList<>();
    }
}
