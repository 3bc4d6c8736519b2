/*
 * Serializable Jackson-mapped unpaid record with string fields, an IllPatRes and a list of
 * UnpaidDetailInfo. invoiceTypeI defaults to "ALL" when the JSON omits it. Unlike in InvoiceInfo,
 * pat and invoiceTypeI here are not @JsonIgnore, so they take part in mapping.
 */
package mroom.net.res.prescription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

import modulebase.net.res.pat.IllPatRes;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InvoiceUnpaidInfo implements Serializable {
    public String amtSum;
    public String admLoc;
    public String insuType;
    public String expid;
    public String identificationList;
    public String admInfo;
    public String insuName;
    public String hisGhOrderId;
    public String invino;
    public String insuTypeDR;
    public String admDate;
    public String insuTypeDesc;
    public String admDoctor;
    public String admRowid;
    public String tarOCCateItems;
    public String invoiceTypeI="ALL";
    public String medicalInsuranceFlag;
    public String logisticsName;
    public String logisticsPrice;
    public String isEvaluate;

    public IllPatRes pat;
    public List<UnpaidDetailInfo> unpaidDetailInfos;

}
