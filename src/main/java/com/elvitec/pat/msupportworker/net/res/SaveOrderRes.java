/*
 * Reply envelope whose obj reuses GetOrderListRes.SupportOrderDetails, so any change to that
 * shared class changes this reply too. toString prints obj through that class.
 */
package com.elvitec.pat.msupportworker.net.res;

/**
 * Description：保存订单返回结果
 */

public class SaveOrderRes {
    public int code;
    public boolean succ;
    public String msg;
    public GetOrderListRes.SupportOrderDetails obj;

    @Override
    public String toString() {
        return "SaveOrderRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }
}
