/*
 * Request for a doctor's album photos; limit is a String, and only limit has a setter.
 */
package dranodor.net.req.photo;

import modulebase.net.req.MBaseReq;

/**
 * Album photos of a doctor.
 */
public class MDocPhotoReq extends MBaseReq {
    {
        service = "smarthos.user.doc.photo.list";
    }
    public String docId;
    public String limit;

    public void setLimit(String limit) {
        this.limit = limit;
    }
}
