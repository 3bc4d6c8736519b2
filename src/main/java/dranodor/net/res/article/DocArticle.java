/*
 * One doctor article; getTime returns the createTime Date object itself, not a copy or a formatted
 * value.
 */
package dranodor.net.res.article;

import java.io.Serializable;

/**
 * An article of a doctor.
 */
public class DocArticle implements Serializable {
    public String id;
    public String title;
    public String articleType;
    public boolean isGrade;
    public int readTimes;
    public String remark;
    public java.util.Date createTime;

    public java.util.Date getTime() {
        return createTime;
    }
}
