/*
 * Holds a status code, a message, a success flag and one URL string, each with a plain getter and
 * setter and no validation.
 */
package dranodor.net.res.nurse;

public class ServiceTipRes {
    private int code;
    private String msg;
    /**
     * Kept under the spelling serviceProtocalUrl in the field and in both accessors.
     */
    private String serviceProtocalUrl;
    private boolean succ;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getServiceProtocalUrl() {
        return serviceProtocalUrl;
    }

    public void setServiceProtocalUrl(String serviceProtocalUrl) {
        this.serviceProtocalUrl = serviceProtocalUrl;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    /**
     * Quotes both String fields, so an unset URL prints as serviceProtocalUrl='null'.
     */
    @Override
    public String toString() {
        return "ServiceTipRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", serviceProtocalUrl='" + serviceProtocalUrl + '\'' +
                ", succ=" + succ +
                '}';
    }
}
