/*
 * Serializable, Jackson-bound record for one drug line of a prescription order that skips unknown
 * JSON fields; its two methods turn nullable dosage and price fields into display text and a
 * non-null total.
 */
package mroom.net.res.drugs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecipeOrderInfoVO implements Serializable {
    public String orderId;
    public String frequencyCode;
    public String frequencyName;
    public String admission;
    /**
     * 中草药每剂的数量
     */
    public int tcmDosage;
    /**
     * 药品名
     */
    public String drugName;
    /**
     * 剂用量
     */
    public Integer dosage;
    /**
     * 剂用量 单位
     */
    public String dosageUnit;
    /**
     * 用药天数
     */
    public Integer useDays;

    /**
     * Returns "" unless both dosage and dosageUnit are set; for example dosage 2 and unit "片" give
     * "  每次2片", and the two leading spaces stay in the result.
     */
    public String getHintDose() {
        String hintDose = "";
        if (this.dosage == null) {
            return hintDose;
        }
        if (this.dosageUnit == null) {
            return hintDose;
        }

        return "  每次" + dosage + this.dosageUnit;
    }

    /**
     * 药品id
     */
    public String drugId;

    /**
     * 药品规格
     */
    public String drugSpecification;

    /**
     * 药品单价
     */
    public Integer drugUnitPrice;

    /**
     * drugTotalPrice
     */
    public Integer drugTotalPrice;

    public String drugUnit;

    /**
     * 附件名称
     */
    public String attachName;

    /**
     * 医嘱备注
     */
    public String remarks;

    public Integer amount;

    /**
     * Writes 0 into drugTotalPrice when it is null, so after one call the field itself is no
     * longer null.
     */
    public Integer getTotalPrice() {
        if (this.drugTotalPrice == null) {
            drugTotalPrice = 0;
        }

        return drugTotalPrice;
    }
}
