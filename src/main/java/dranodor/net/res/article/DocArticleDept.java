package dranodor.net.res.article;

import java.io.Serializable;

/**
 * A department of articles.
 */
public class DocArticleDept implements Serializable {
    public String id;
    public String deptName;
}
