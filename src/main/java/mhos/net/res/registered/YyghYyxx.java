/*
 * Holds basic hospital booking information read by Jackson, mostly raw strings and integers under
 * short field names, and adds one display helper. getHosLevel maps the yydj code to a Chinese
 * hospital grade label. Its @JsonIgnore keeps Jackson from treating it as a hosLevel property.
 */
package mhos.net.res.registered;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 描述:医院基本预约信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class YyghYyxx implements Serializable {

    public String apiType;
    public Integer bookCount;
    public int count;
    public String hosPatid;
    public String cityAreaId;
    public String compatRecord;
    public String gkdh;
    public String gwdz;
    public String gxsj;
    public String isCmcc;
    public String jrsj;
    public Integer numSpecifiedTime;
    public String provinceAreaId;
    public String qrcode;
    public String regionAreaId;
    public String spHosId;
    public String spId;
    public String srm;
    public String treebearId;
    public Integer xsxh;
    public String yybm;
    /*医院等级编码*/
    public String yydj;
    public String yydz;
    public String yyid;
    public String yyjc;
    public String yylb;
    public String yymc;
    public String yyms;
    public String yytp;
    public String yyxz;
    public Integer yyzt;

    /**医院等级显示，未知编码原样返回*/
    @JsonIgnore
    public String getHosLevel() {
        // Starting from the raw code means any unmatched value, including null, comes back as it
        // is. Each if compares against a different literal, so at most one matches. Example: "31"
        // gives 三级甲等, "00" gives 暂无, and "99" stays "99".
        String level = yydj;
        if ("40".equals(yydj)) {
            level = "三级综合";
        }
        if ("30".equals(yydj)) {
            level = "三级特等";
        }
        if ("31".equals(yydj)) {
            level = "三级甲等";
        }
        if ("32".equals(yydj)) {
            level = "三级乙等";
        }
        if ("21".equals(yydj)) {
            level = "二级甲等";
        }
        if ("22".equals(yydj)) {
            level = "二级乙等";
        }
        if ("23".equals(yydj)) {
            level = "二级丙等";
        }
        if ("11".equals(yydj)) {
            level = "一级甲等";
        }
        if ("12".equals(yydj)) {
            level = "一级乙等";
        }
        if ("13".equals(yydj)) {
            level = "一级丙等";
        }
        if ("00".equals(yydj)) {
            level = "暂无";
        }
        return level;
    }
}
