/*
 * Patient medical-history record from the server, with unknown JSON fields ignored. It mirrors the
 * fields of RecordHistoryUpdateReq plus patId. Unlike the request, isAlcoholism and isSmoking are
 * ints here and default to 0 when absent. Amounts, years, height and weight remain strings.
 */
package mmine.net.res.record;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecordHistoryRes implements Serializable {

    /**
     * Present only on this response side; the update request has no patient id field.
     */
    public String patId;
    /**
     * 过敏史
     */
    public String allergyHistory;
    /**
     * 手术史
     */
    public String surgicalHistory;
    /**
     * 疾病史
     */
    public String pastHistory;
    /**
     * 服药情况
     */
    public String takingDrugs;
    /**
     * 主诉
     */
    public String presentingComplaint;
    /**
     * 遗传病
     */
    public String geneticDisease;
    /**
     * 家族病史
     */
    public String familyDiseaseHistory;
    /**
     * 饮酒史是酒量
     */
    public String alcoholismQuantity;
    /**
     * 饮酒史饮酒年限
     */
    public String alcoholismYear;
    /**
     *  是否饮酒
     */
    public int isAlcoholism;
    /**
     * 吸烟史吸烟量(支)/天
     */
    public String smokingQuantity;
    /**
     * 吸烟年限
     */
    public String smokingYear;
    /**
     * 是否吸烟
     */
    public int isSmoking;
    /**
     * 家族病史-与本人关系
     */
    public String familyHistory;
    /**
     * 身高
     */
    public String height;
    /**
     * 体重
     */
    public String weight;

}
