/*
 * Doctor record read from JSON, combining the doctor's own fields with hospital, department,
 * favourite and schedule values used by the front end. getNewVo copies everything except
 * deptSchemeList. getState and getWsSchemes look only at the first entry of deptSchemeList and
 * reach into that GhHisSchemeVo's scheme list, and getState falls back to the record's own
 * schstate. The helper getters carry @JsonIgnore so Jackson does not treat them as properties.
 */
package mroom.net.res.registered;
import dranodor.net.res.department.DeptsMinorRes;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lib.tools.android.data.format.NumberUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 医生信息实体
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class YyghYyysVo implements Serializable {

    public String ysid;//医生id
    public String yyid;//医院id
    public String hisysid;//his医生id
    public String ysxm;//姓名
    public String ysxb;//性别
    public String ysjs;//介绍
    public String yszc;//职称
    public String ysxl;//学历
    public String ysjl;//简历
    public String yszpwjm;//照片
    public Integer yszt;//状态
    public Integer xsxh;//医生顺序
    public String srm;//英文头码
    public String goodat;//擅长
    public String deptIds;//科目编码
    public List<DeptsMinorRes> yyghYyks;//科室信息
    //不是接口需要的
    public String yymc;//所属医院
    public String yydj;//所属医院等级
    public String ksmc;//所属科室
    public String ksid;
    public String isCollect;//是否收藏(yes,no)
    public Integer collectId;//收藏id
    public Date bookTime;//到院时间
    //前端特有
    private List<GhHisSchemeVo> deptSchemeList;//科室数量信息
    public String schstate;//是否有号(true,false)
    public String schdate;//最新排班日期

    public List<GhHisSchemeVo> getDeptSchemeList() {
        return deptSchemeList;
    }

    public void setDeptSchemeList(List<GhHisSchemeVo> deptSchemeList) {
        this.deptSchemeList = deptSchemeList;
    }

    /**
     * Field values are assigned directly, so the copy shares the yyghYyks list and the bookTime
     * Date object with the original, and its deptSchemeList starts out null.
     */
    @JsonIgnore
    public YyghYyysVo getNewVo() {
        YyghYyysVo vo = new YyghYyysVo();
        vo.ysid = ysid;
        vo.yyid = yyid;
        vo.hisysid = hisysid;
        vo.ysxm = ysxm;
        vo.ysxb = ysxb;
        vo.ysjs = ysjs;
        vo.yszc = yszc;
        vo.ysxl = ysxl;
        vo.ysjl = ysjl;
        vo.yszpwjm = yszpwjm;
        vo.yszt = yszt;
        vo.xsxh = xsxh;
        vo.srm = srm;
        vo.goodat = goodat;
        vo.deptIds = deptIds;
        vo.yyghYyks = yyghYyks;
        vo.yymc = yymc;
        vo.yydj = yydj;
        vo.ksmc = ksmc;
        vo.ksid = ksid;
        vo.schstate = schstate;
        vo.schdate = schdate;
        vo.isCollect = isCollect;
        vo.collectId = collectId;
        vo.bookTime = bookTime;
        return vo;
    }

    @JsonIgnore
    public String getState() {
        // A first GhHisSchemeVo whose scheme list is empty yields "", so schstate is returned
        // instead; a null state is handled the same way.
        String state = "";
        if (deptSchemeList != null && deptSchemeList.size() > 0)
            state = deptSchemeList.get(0).getState();
        if (TextUtils.isEmpty(state))
            state = schstate;
        return state;
    }

    @JsonIgnore
    public List<WsScheme> getWsSchemes() {
        // Null, not an empty list, marks the missing case, and a first entry whose schemeList is
        // null also gives null.
        if (deptSchemeList == null || deptSchemeList.size() == 0)
            return null;
        return deptSchemeList.get(0).schemeList;
    }

    @JsonIgnore
    public boolean isDoc() {
        // A ysid that NumberUtil.parseInt turns into 0 under default 0, such as "0", counts as not
        // a doctor; any other result counts as one.
        int docId = NumberUtil.parseInt(ysid, 0);
        if (docId != 0)
            return true;
        return false;
    }
}
