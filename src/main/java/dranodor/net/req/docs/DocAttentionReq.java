package dranodor.net.req.docs;

import modulebase.net.req.MBaseReq;

/**
 * Follows or unfollows a doctor.
 */
public class DocAttentionReq extends MBaseReq {
    public String docId;
}
