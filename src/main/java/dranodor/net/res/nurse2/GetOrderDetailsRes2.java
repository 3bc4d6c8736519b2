/*
 * Wraps status code, flag and message around one GetNurseOrderListRes.OrganizationObj.
 */
package dranodor.net.res.nurse2;

/**
 * 护士端订单详情
 */

public class GetOrderDetailsRes2 {
    public int code;
    public boolean succ;
    public String msg;

    public GetNurseOrderListRes.OrganizationObj obj;


}
