/*
 * Department entry read from JSON, with unknown keys ignored; its two accessors settle which of
 * two alternate fields supplies the code and the sub-department list.
 */
package dranodor.net.res.department;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeptRes implements Serializable {

    /**
     * 二级科室id
     */
    public String id;
    /**
     * 科室编号
     */
    public String deptCode;
    /**
     * 科室名称
     */
    public String deptName;

    /**
     * 二级科室集合
     */
    public List<DeptsMinorRes> subDeptList;
    public List<DeptsMinorRes> yyghYyksList;

    /**
     * When deptCode is null or empty, id is copied into the field, so later direct reads of
     * deptCode also see the fallback value.
     */
    public String getDeptCode() {
        if (TextUtils.isEmpty(deptCode))
            deptCode = id;
        return deptCode;
    }

    /**
     * Prefers a non-empty subDeptList, then a non-empty yyghYyksList; when both are null or empty
     * it returns a new empty list, never null.
     */
    public List<DeptsMinorRes> getItem() {
        if (this.subDeptList != null && this.subDeptList.size() > 0)
            return this.subDeptList;
        if (this.yyghYyksList != null && this.yyghYyksList.size() > 0)
            return this.yyghYyksList;
        return new ArrayList<>();
    }
}
