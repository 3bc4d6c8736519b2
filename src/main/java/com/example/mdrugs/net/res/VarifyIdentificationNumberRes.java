package com.example.mdrugs.net.res;

/** Reply of smarthos.drugs.invoice.validator: whether the invoice tax number is accepted. */
public class VarifyIdentificationNumberRes {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "VarifyIdentificationNumberRes{code=" + code + ", msg=" + msg + "}";
    }
}
