/*
 * Request holding a patId, set directly or through setPatId; no service name.
 */
package mhos.net.req.disease_his;

import modulebase.net.req.MBaseReq;

public class NorneTecReq extends MBaseReq {

    public String patId;

    public void setPatId(String patId) {
        this.patId = patId;
    }
}
