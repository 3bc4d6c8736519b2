package dranodor.net.req.article;

import modulebase.net.req.MBaseReq;

/**
 * Articles of a department plate.
 */
public class ArtPlateReq extends MBaseReq {
    public String deptId;
    public String listType;
}
