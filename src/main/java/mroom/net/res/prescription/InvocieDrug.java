/*
 * Serializable Jackson-mapped item row of plain string fields, carried in InvoiceDetailInfo.list;
 * unknown JSON keys are skipped and nothing is parsed to numbers.
 */
package mroom.net.res.prescription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InvocieDrug implements Serializable{
    public String itemDesc;
    public String qty;
    public String uom;
    public String feq;
    public String usage;
    public String itemCateDesc;
    public String fee;
    public String price;
}
