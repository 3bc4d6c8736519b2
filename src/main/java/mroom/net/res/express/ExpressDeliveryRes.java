/*
 * Jackson-bound shipping fee entry that ignores unknown JSON fields; it holds an id and carrier
 * name, with logisticsPrice and freePrice kept as strings.
 */
package mroom.net.res.express;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 物流费用 返回参数
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExpressDeliveryRes {
    public String id;
    public String logisticsName;
    public String logisticsPrice;
    public String freePrice;
}
