/*
 * Department record read from JSON whose two getters hide which of its alternative fields the
 * server filled: the code falls back to id, and the child list falls back to whichever list has
 * entries.
 */
package mroom.net.res.registered;
import dranodor.net.res.department.DeptsMinorRes;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 科室
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeptRes implements Serializable {
    public String deptCode;//科室代码
    public String deptName;//科室名称
    public List<DeptsMinorRes> subDeptList;//子级科室
    public List<DeptsMinorRes> yyghYyksList;//子级科室
    public String id;

    /**
     * 获取科室代码
     */
    public String getDeptCode() {
        // When deptCode is null or empty, id is copied into it, so the fallback sticks for later
        // reads.
        if (TextUtils.isEmpty(deptCode))
            deptCode = id;
        return deptCode;
    }

    /**
     * subDeptList wins when both lists have entries; with both null or empty a new empty list
     * comes back, so callers never receive null.
     */
    public List<DeptsMinorRes> getItem() {
        if (subDeptList != null && subDeptList.size() > 0)
            return subDeptList;
        if (yyghYyksList != null && yyghYyksList.size() > 0)
            return yyghYyksList;
        return new ArrayList<>();
    }


}
