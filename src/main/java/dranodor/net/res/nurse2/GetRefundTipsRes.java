/*
 * Holds status code, flag and message plus one RefundTips payload with a tipFlag and its tipMsg
 * text.
 */
package dranodor.net.res.nurse2;

/**
 * 退单提示
 */

public class GetRefundTipsRes {
    public int code;
    public boolean succ;
    public String msg;

    public RefundTips obj;


    public static class RefundTips{
        public boolean tipFlag;
        public String tipMsg;
    }
}
