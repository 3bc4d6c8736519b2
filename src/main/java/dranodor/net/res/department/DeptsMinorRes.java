/*
 * Sub-department entry read from JSON, with unknown keys ignored; two getters fill an empty
 * primary field from an alternate field.
 */
package dranodor.net.res.department;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeptsMinorRes implements Serializable {

    /**
     * 他院科室id
     */
    public String id;
    /**
     * 本院标准科室id
     */
    public String bzksid;
    public String ksid;
    public String yyid;
    /**
     * 科室名称
     */
    public String deptName;
    public String HosId;
    public String ksmc;
    public String ksms;
    public String kspbzt;
    public String todayKspbzt;
    /**
     * 是否有排班信息
     */
    public Boolean hasScheme;

    /**
     * A null or empty bzksid is replaced by id and stored, so the field keeps the fallback after
     * the first call.
     */
    public String getBzksid() {
        if (TextUtils.isEmpty(bzksid))
            bzksid = id;
        return bzksid;
    }

    /**
     * Same pattern: an empty deptName takes ksmc, and if ksmc is also null the result is null.
     */
    public String getDeptName() {
        if (TextUtils.isEmpty(deptName))
            deptName = ksmc;
        return deptName;
    }
}
