package dranodor.net.res.know;

import java.io.Serializable;

/**
 * One doctor-knowledge answer (audio or text); playProgress is the percent played.
 */
public class DocKnowDateRes implements Serializable {
    public String id;
    public String docId;
    public String knowTitle;
    public String knowUrl;
    public String description;
    public String moduleName;
    public int readNum;
    public int likes;
    public int knowTime;
    public java.util.Date createTime;
    public int playProgress;
    public transient android.graphics.Bitmap proBit;

    /** Position in milliseconds that playProgress stands for. */
    public double getProgress() {
        return knowTime * 1000d * playProgress / 100d;
    }

    public String getDurationString() {
        return (knowTime / 60) + "'" + (knowTime % 60) + "\"";
    }
}
