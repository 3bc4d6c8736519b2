/*
 * Represents a doctor or department booking entry, with hospital, department and doctor fields
 * plus a private list of department schedules. getWsSchemes, getAM and getPM read only the first
 * GhHisSchemeVo of that list. getWsSchemes caches that entry's scheme list. getAM and getPM build
 * a new copy of this object through getDoc and attach the first or second scheme as bookScheme,
 * together with the entry's ksmc and ysmc. getScheme just returns bookScheme, which on the
 * original holds only what was parsed or assigned to it.
 */
package mhos.net.res.registered;
import dranodor.net.res.department.DeptsMinorRes;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.tools.android.data.format.NumberUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 描述:医护实体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class YyghYyysVo implements Serializable {
    /*医院id */
    public String yyid;
    /*医院代码*/
    public String hisysid;
    /*科室id*/
    public String ksid;
    public String deptIds;
    /*医院名称*/
    public String yymc;
    /*所属医院等级*/
    public String yydj;
    /*科室名称*/
    public String ksmc;
    /**医生姓名 */
    public String ysxm;
    public String ysmc;
    /*医生id*/
    public String ysid;
    /**医生性别 */
    public String ysxb;
    /**从业年限*/
    public String ysxl;
    /**医生经历*/
    public String ysjl;
    /**医生简介*/
    public String ysjs;
    /*职称*/
    public String yszc;
    /*擅长*/
    public String goodat;
    public Integer xsxh;
    public String srm;
    /*排班日期*/
    public String schdate;
    /*医生信息状态*/
    public Integer yszt;
    public String isCollect ;
    public Integer collectId ;

    public String schstate ;
    /**医生头像*/
    public String yszpwjm;
    /**按照那天安排的排班计划*/
    private List<WsScheme> wsSchemes;

    public List<DeptsMinorRes> yyghYyks;

    /**科室排班计划*/
    private List<GhHisSchemeVo> deptSchemeList;

    public Date bookTime;

    /*-----------------------*/

    public List<WsScheme> getWsSchemes(){
        // Returns null when there are no department schedules. Otherwise the first entry's list is
        // cached in wsSchemes, and once the cache is non-null, later changes to deptSchemeList are
        // not picked up.
        if (deptSchemeList==null||deptSchemeList.size()==0){
            return null;
        }
        if (wsSchemes ==null){
            wsSchemes = deptSchemeList.get(0).schemeList;
        }
        return wsSchemes;
    }
    /**点击跳转跳转带过去的排班计划*/
    public WsScheme bookScheme;

    public WsScheme getScheme() {
        return bookScheme;
    }

    @JsonIgnore
    public boolean isDoc(){
        // An ysid that parses to a non-zero number counts as a doctor. Null, "0" or unparsable
        // text falls to the default 0 and counts as not a doctor.
        return 0 != NumberUtil.parseInt(ysid, 0);
    }

    /*配置为一个，早和午班次*/
    public YyghYyysVo getAM(){
        YyghYyysVo doc;
        String p = "";
        String s = "";
        List<WsScheme> schemes = null;
        if (deptSchemeList!=null&&deptSchemeList.size()>0){
            GhHisSchemeVo ghHisSchemeVo = deptSchemeList.get(0);
            p = ghHisSchemeVo.ksmc;
            s = ghHisSchemeVo.ysmc;
            schemes = ghHisSchemeVo.schemeList;
        }
        // getAM needs at least one scheme and takes index 0. With an empty or missing list it
        // returns null.
        if (schemes==null||schemes.size()<=0){
            return null;
        }
        doc = getDoc();
        doc.bookScheme = schemes.get(0);
        doc.ksmc = p;
        // ksmc and ysmc come from the schedule entry and overwrite whatever getDoc copied.
        doc.ysmc = s;

        return doc;
    }
    /*配置为一个，早和午班次*/
    public YyghYyysVo getPM(){
        YyghYyysVo doc;
        String p = "";
        String s = "";
        List<WsScheme> schemes = null;
        if (deptSchemeList!=null&&deptSchemeList.size()>0){
            GhHisSchemeVo ghHisSchemeVo = deptSchemeList.get(0);
            p = ghHisSchemeVo.ksmc;
            s = ghHisSchemeVo.ysmc;
            schemes = ghHisSchemeVo.schemeList;
        }
        // getPM needs at least two schemes and takes index 1, so an entry with a single scheme
        // gives a morning copy but a null afternoon.
        if (schemes==null||schemes.size()<=1){
            return null;
        }
        doc = getDoc();
        doc.bookScheme = schemes.get(1);
        doc.ksmc = p;
        doc.ysmc = s;

        return doc;
    }

    /*复刻，传递时带科室过去*/
    private YyghYyysVo getDoc(){
        // Copies the profile and location fields listed below, and shares yyghYyks by reference.
        // ysmc, isCollect, collectId, schstate, bookTime, deptSchemeList, wsSchemes and bookScheme
        // are not copied. As a result, getWsSchemes on the copy returns null.
        YyghYyysVo doc = new YyghYyysVo();
        doc.ysid = this.ysid;
        doc.yyid = this.yyid;
        doc.hisysid = this.hisysid;
        doc.ysxm = this.ysxm;
        doc.ysxb = this.ysxb;
        doc.ysjs = this.ysjs;
        doc.yszc = this.yszc;
        doc.ysxl = this.ysxl;
        doc.ysjl = this.ysjl;
        doc.yszpwjm = this.yszpwjm;
        doc.yszt = this.yszt;
        doc.xsxh = this.xsxh;
        doc.srm = this.srm;
        doc.goodat = this.goodat;
        doc.deptIds = this.deptIds;
        doc.yyghYyks = this.yyghYyks;
        doc.yymc = this.yymc;
        doc.yydj = this.yydj;
        doc.ksmc = this.ksmc;
        doc.ksid = this.ksid;
        doc.schdate = this.schdate;

        return doc;
    }

    public List<GhHisSchemeVo> getDeptSchemeList() {
        return deptSchemeList;
    }

    public void setDeptSchemeList(List<GhHisSchemeVo> deptSchemeList) {
        this.deptSchemeList = deptSchemeList;
    }
}
