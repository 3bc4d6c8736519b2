/*
 * Serializable holder for code, value, name and remark strings plus payment link fields; Jackson
 * skips any unknown JSON properties when reading it.
 */
package dranodor.ui.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SimpleBean implements Serializable {
    public String code;
    public String value;
    public String name;
    public String remark;
    // orderPay link fields (HosMedicalPayActivity)
    public String payFee;
    public String orderId;
    public String patId;
    public String hosId;

}
