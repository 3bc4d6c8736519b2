package modulebase.net.res.loading;

import java.io.Serializable;

/**
 * An attachment: the server's id, file URL and name once uploaded; the local file and the upload
 * state (0 done, 1 uploading, 2/3 failed or waiting) while it is being uploaded.
 */
public class AttaRes implements Serializable {
    public String id;
    public String attaFileUrl;
    public String attaFileName;
    public String image;
    public String localUrl;
    public int upState;

    /**
     * The uploaded file's URL, or the local file until there is one.
     */
    public String getUrl() {
        if (attaFileUrl != null && attaFileUrl.length() > 0) {
            return attaFileUrl;
        }
        return localUrl;
    }
}
