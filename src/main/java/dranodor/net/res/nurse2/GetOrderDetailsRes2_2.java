/*
 * Wraps status code, flag and message around a payload pairing a
 * GetNurseOrderListRes.MainOrderInfo with one OrganizationServiceObj.
 */
package dranodor.net.res.nurse2;

/**
 * 订单详情
 */

public class GetOrderDetailsRes2_2 {
    public int code;
    public boolean succ;
    public String msg;

    public GetOrderDetailsRes2_2Obj obj;

    public static class GetOrderDetailsRes2_2Obj{
        public GetNurseOrderListRes.MainOrderInfo mainOrderInfo;
        public GetNurseOrderListRes.OrganizationServiceObj orderDetail;
    }
}
