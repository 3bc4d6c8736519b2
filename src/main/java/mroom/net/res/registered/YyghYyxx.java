/*
 * Hospital record read from JSON, holding identity, contact, area and configuration fields as
 * public values that Jackson fills while skipping unknown properties. The one method, getHosLevel,
 * turns the two-digit level code in yydj into a Chinese level label for display and is kept out of
 * serialization by @JsonIgnore.
 */
package mroom.net.res.registered;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 医院信息实体
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class YyghYyxx implements Serializable {

    public String yyid;//医院id
    public String yybm;//医院编码
    public String yymc;//医院名称
    public String yyjc;//医院简称
    public String yylb;//医院类别
    public String yydj;//医院等级
    public String yyms;//医院描述

    public String yytp;//医院logo图片
    public String yydz;//地址
    public String yyxz;//院长
    public String jrsj;//接入时间
    public String gxsj;//更新时间
    public String gwdz;//官网地址
    public String gkdh;//挂号电话
    public String apiType;//接口类型
    //特有的配置
    public Integer yyzt;//医院状态（0：无效，1，有效）
    public Integer xsxh;//显示编号
    public String srm;//拼音
    public String spHosId;//第三方医院对应id
    public String spId;
    public String qrcode;//二维码
    public Integer numSpecifiedTime;
    public Integer bookCount;//预约到院数量

    public String provinceAreaId;//省份id
    public String cityAreaId;//城市id
    public String regionAreaId;//区域id
    public String isCmcc;//1是，0否
    public String treebearId;
    public String compatRecord;//是否是旧病历模式：0：新2：旧


    /**
     * 获取医院等级
     */
    @JsonIgnore
    public String getHosLevel() {
        // Starts from the raw code, so any value without a mapping, including null, comes back
        // unchanged; "31" gives 三级甲等 while "99" stays "99". The codes are distinct, so at most one
        // of the independent ifs matches.
        String level = yydj;
        if ("30".equals(yydj))
            level = "三级特等";
        if ("31".equals(yydj))
            level = "三级甲等";
        if ("32".equals(yydj))
            level = "三级乙等";
        if ("21".equals(yydj))
            level = "二级甲等";
        if ("22".equals(yydj))
            level = "二级乙等";
        if ("23".equals(yydj))
            level = "二级丙等";
        if ("11".equals(yydj))
            level = "一级甲等";
        if ("12".equals(yydj))
            level = "一级乙等";
        if ("13".equals(yydj))
            level = "一级丙等";
        if ("00".equals(yydj))
            level = "暂无";
        return level;
    }

}
