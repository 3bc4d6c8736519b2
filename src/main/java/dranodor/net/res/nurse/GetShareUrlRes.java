/*
 * Wraps the reply that carries the app download link: getObj() returns the ShareUrlRes whose
 * appDownloadUrl holds the link, or null if obj was never set.
 */
package dranodor.net.res.nurse;

import java.io.Serializable;

/**
 * Reply with the app download link to share.
 */
public class GetShareUrlRes {
    private int code;
    private String msg;
    private ShareUrlRes obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ShareUrlRes getObj() {
        return obj;
    }

    public static class ShareUrlRes implements Serializable {
        public String appDownloadUrl;
    }
}
