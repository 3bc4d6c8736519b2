package dranodor.net.req.article;

import modulebase.net.req.MBaseReq;

/**
 * Articles of a department plate.
 */
public class ArtPlateReq extends MBaseReq {
    {
        service = "smarthos.article.plate.list";
    }
    public String deptId;
    public String listType;
}
