/*
 * Reply envelope whose obj reuses GetOrderListRes.SupportOrderDetails; it has no methods of its
 * own.
 */
package com.elvitec.pat.msupportworker.net.res;

/**
 * 描述：重新预约返回结果
 */

public class ReorderRes {
    public int code;
    public boolean succ;
    public String msg;
    public GetOrderListRes.SupportOrderDetails obj;
}
