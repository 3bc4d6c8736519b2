/*
 * Serializable, Jackson-bound pharmacy option for a prescription: its drug lines, the hospital
 * suggested for pickup, a stock-shortage flag and a total price.
 */
package mroom.net.res.drugs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecipeOrderPharmacyVO implements Serializable {

    /**
     * 是否医院存在该药剂全部库存不足
     */
    public boolean shortageDrugFlag;

    public List<RecipeOrderInfoVO> drugList;
    /**
     * 医院推荐的取药地点
     */
    public SysHos takeHosInfo;
    public Integer totalPrice;

    /**
     * Stores 0 in totalPrice when it is null and then returns it.
     */
    public Integer getTotalPrice() {
        if (this.totalPrice == null) {
            totalPrice = 0;
        }

        return totalPrice;
    }
}
