/*
 * Holds the server's freight reply: code and msg give the outcome, and obj carries the fee as text
 * and whether delivery is free.
 */
package com.example.mdrugs.net.res;

/** Reply of smarthos.drugs.order.contribution.fee.v2: the freight of an order. */
public class GetTransportFeeRes {
    private int code;
    private String msg;
    public GetTransportFeeObj obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class GetTransportFeeObj {
        public String expressFee;
        public boolean free;
    }
}
