/*
 * Carries one order lookup's outcome: the server's code and msg, and the order itself, typed as
 * the submit-order detail class.
 */
package com.example.mdrugs.net.res;

/** Reply of smarthos.drug.order.detail: one mall order. */
public class GetZensaRelDetailsRes {
    private int code;
    private String msg;
    private DrugSubmitOrderRes.DrugSubmitOrderDetails obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DrugSubmitOrderRes.DrugSubmitOrderDetails getObj() {
        return obj;
    }
}
