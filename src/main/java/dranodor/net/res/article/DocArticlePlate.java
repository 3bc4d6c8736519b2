/*
 * One page of articles: the list together with its paging data from MBasePage.
 */
package dranodor.net.res.article;

import java.io.Serializable;

/**
 * A page of articles.
 */
public class DocArticlePlate implements Serializable {
    public java.util.List<DocArticleRes> list;
    public modulebase.net.res.MBasePage page;
}
