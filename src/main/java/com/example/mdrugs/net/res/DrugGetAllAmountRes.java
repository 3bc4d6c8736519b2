package com.example.mdrugs.net.res;

/** Reply of smarthos.drugs.shoppingcart.amount: the number of items in the cart. */
public class DrugGetAllAmountRes {
    private int code;
    private String msg;
    private int obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getObj() {
        return obj;
    }
}
