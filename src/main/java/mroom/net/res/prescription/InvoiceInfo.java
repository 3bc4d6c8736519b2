/*
 * Maps an invoice record from JSON and derives two labels from it. The patient, address, hospital
 * fields and invoiceTypeI are @JsonIgnore, so Jackson leaves them alone. getStatusHint turns the
 * status code into display text, and getType turns the invoiceType text into a number. getType
 * also writes invoiceTypeI, which stays at "ALL" until it runs. Call getType before reading
 * invoiceTypeI if it must match invoiceType.
 */
package mroom.net.res.prescription;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

import modulebase.net.res.pat.IllPatRes;

import lorrizo.net.res.express.ExpressAddrRes;

import mroom.net.res.express.ExpressRes;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InvoiceInfo implements Serializable {

    public String invID;

    public String executionstatus;
    public String chargeFlag;
    public String medicalInsuranceFlag;

    public String paycost;

    public String totalAmount;
    public String invoiceCateInfo;
    public String invoiceCateDesc;

    public String status;
    public String couponmoney;
    public String workCate;
    public String admRowid;
    public String admLoc;
    public String invDate;
    public String invNo;

    public String logisticsName;
    public String logisticsPrice;

    public String invoiceType; //处方  检查 处方+检查
    public String pdfUrl;
    @JsonIgnore
    public IllPatRes pat;
    @JsonIgnore
    public ExpressAddrRes addr;

    public ArrayList<ExpressRes.EvaluateVo> processEvaluateVoList;

    @JsonIgnore
    public String invoiceTypeI="ALL";
    @JsonIgnore
    public String hosName;
    @JsonIgnore
    public String hosId;


    public String getInvoiceCateDesc() {
        // Only null is replaced, and the "" is stored back into the field.
        if (invoiceCateDesc==null)
            invoiceCateDesc="";
        return invoiceCateDesc;
    }

    @JsonIgnore
    public String getStatusHint(){
        // This paid label is returned both for an empty status and for any code the switch does
        // not list; status "XYZ" gives it unchanged.
        String sState="已支付";
        if (TextUtils.isEmpty(status)) return sState;
        // A string switch on null would throw NullPointerException, which the early return above
        // prevents.
        switch (status){
            case "NEED_PAY":
                sState="待支付快递费";
                break;
            case "GOING":
                sState="支付中";
                break;
            case "FAILURE":
                sState="快递费支付失败";
                break;
            case "WAIT":
                sState="待发货";
                break;
            case "SHIPPING":
                sState="配送中";
                break;
            case "COMPLATE":
                sState="完成";
                break;
        }
        return sState;
    }

    @JsonIgnoreProperties
    public int getType(){
        // -10 is returned for a null or unrecognized invoiceType, and then invoiceTypeI keeps its
        // previous value.
        int type=-10;
        // For example "检查" yields 1 and sets invoiceTypeI to "INSPECT".
        if ("检查".equals(invoiceType)) {
            type=1;
            this.invoiceTypeI="INSPECT";
        }
        if ("处方".equals(invoiceType)) {
            type=2;
            invoiceTypeI="PRESCRIPTION";
        }

        // equals is exact, so the combined text never matches the two single checks above and only
        // reaches this branch.
        if ("处方+检查".equals(invoiceType)) {
            type=3;
            invoiceTypeI="ALL";
        }

        return type;
    }
}
