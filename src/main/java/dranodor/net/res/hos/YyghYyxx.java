/*
 * Hospital record parsed from JSON with unknown properties ignored. Fields keep the server's
 * names, and the Integer fields stay null when absent. getHosLevel turns the yydj code into a
 * display label.
 */
package dranodor.net.res.hos;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 医院信息
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class YyghYyxx implements Serializable {
    public String yybm;
    public String yymc;
    public String yyjc;
    public String yydz;
    public String yyid;
    public String srm;
    public String spHosId;
    public String gxsj;
    public String jrsj;
    public String spId;
    public String qrcode;
    public Integer xsxh;
    public String yytp;
    public String yyms;
    public String yylb;
    public String yydj;
    public String yyxz;
    public String gwdz;
    public String gkdh;
    public String provinceAreaId;
    public String cityAreaId;
    public String regionAreaId;
    public String apiType;
    public String treebearId;
    public String compatRecord;
    public Integer yyzt;
    public String isCmcc;
    public Integer bookCount;
    public Integer numSpecifiedTime;

    @JsonIgnore
    public String getHosLevel() {
        // Starts from the raw yydj value, so any code not listed, including null, is returned
        // unchanged. Each check is an exact string match, so at most one branch applies. For
        // example, "31" gives 三级甲等, "00" gives 暂无, and "99" comes back as "99". @JsonIgnore keeps
        // this derived value out of Jackson serialization.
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
