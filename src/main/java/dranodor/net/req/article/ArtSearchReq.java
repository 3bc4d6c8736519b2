/*
 * An instance initializer sets the article search service name, so every instance carries it along
 * with its three fields.
 */
package dranodor.net.req.article;

import modulebase.net.req.MBaseReq;

/**
 * Article search.
 */
public class ArtSearchReq extends MBaseReq {
    {
        service = "smarthos.article.search";
    }
    public String deptId;
    public String keyWord;
    public String orderByType;
}
