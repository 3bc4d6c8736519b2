/*
 * Wraps one GuidanceAllDatas payload with an integer code and an info string. Its toString prints
 * them under the label ResponseBean and renders the payload through GuidanceAllDatas.toString, or
 * as null when no payload is set.
 */
package dranodor.net.res.guidance;

public class GuidanceResponseBean {
    private int code;
    private String info;
    private GuidanceAllDatas data;

    public int getCode() {
        return code;
    }

    public GuidanceAllDatas getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(GuidanceAllDatas data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return "ResponseBean{" +
                "code=" + code +
                ", info='" + info + '\'' +
                ", data=" + data +
                '}';
    }
}
