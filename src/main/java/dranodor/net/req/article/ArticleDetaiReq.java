package dranodor.net.req.article;

import modulebase.net.req.MBaseReq;

/**
 * One article; isRead counts a read.
 */
public class ArticleDetaiReq extends MBaseReq {
    {
        service = "smarthos.article.info";
    }
    public String id;
    public boolean isRead;
}
