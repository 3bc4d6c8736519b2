/*
 * Payment-success request with an outTradeNo, a thirdTradeNo, a timestamp, a pay provider and an
 * int code. Each field is private with a getter and setter, and toString prints all five.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

public class OrderPaySuccessReq extends MBaseReq {

    private String outTradeNo;
    private String thirdTradeNo;
    /**
     * Timestamp is kept as a string; nothing here parses or checks it.
     */
    private String timestamp;
    private String payProvider;
    /**
     * Starts at 0, so a request built without calling setCode still carries 0.
     */
    private int code = 0;

    public int getCode() {
        return code;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPayProvider() {
        return payProvider;
    }

    public String getThirdTradeNo() {
        return thirdTradeNo;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPayProvider(String payProvider) {
        this.payProvider = payProvider;
    }

    public void setThirdTradeNo(String thirdTradeNo) {
        this.thirdTradeNo = thirdTradeNo;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * String values are quoted, so an unset one shows as 'null', while code prints as a bare
     * number such as 0.
     */
    @Override
    public String toString() {
        return "OrderPaySuccessReq{" +
                "outTradeNo='" + outTradeNo + '\'' +
                ", thirdTradeNo='" + thirdTradeNo + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", payProvider='" + payProvider + '\'' +
                ", code=" + code +
                '}';
    }
}
