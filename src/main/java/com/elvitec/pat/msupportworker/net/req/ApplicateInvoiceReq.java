/*
 * Extends MBaseReq with public string fields for an invoice on the order in orderId: title, tax
 * number, type code, phone and email.
 */
package com.elvitec.pat.msupportworker.net.req;

import modulebase.net.req.MBaseReq;

public class ApplicateInvoiceReq extends MBaseReq {
    public String orderId;
    public String invoiceUp;
    public String taxIdentificationNumber;
    public String invoiceUpContent;
    public String invoiceType;      //1-电子发票  2-纸质发票
    public String invoicePhone;
    public String invoiceEmail;
}
