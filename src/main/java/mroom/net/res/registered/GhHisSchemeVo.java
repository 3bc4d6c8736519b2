/*
 * Groups a department and doctor with their schedule list; getState reports the first schedule's
 * state, and @JsonIgnore keeps both helper getters out of Jackson's view.
 */
package mroom.net.res.registered;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 预约数量实体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GhHisSchemeVo implements Serializable {
    public String ksmc;//科室名称
    public String ksid;//科室id
    public String ysmc;//医生名称
    public String ysid;//医生id
    public List<WsScheme> schemeList;//排班信息

    /**
     * Copies only the four id and name fields; schemeList stays null in the copy.
     */
    @JsonIgnore
    public GhHisSchemeVo getNewGhHisSchemeVo() {
        GhHisSchemeVo vo = new GhHisSchemeVo();
        vo.ksid = this.ksid;
        vo.ksmc = this.ksmc;
        vo.ysid = this.ysid;
        vo.ysmc = this.ysmc;
        return vo;
    }

    /**
     * Returns the first schedule's getSchstate, or an empty string when schemeList is null or
     * empty.
     */
    @JsonIgnore
    public String getState() {
        if (schemeList != null && schemeList.size() > 0)
            return schemeList.get(0).getSchstate();
        return "";
    }
}
