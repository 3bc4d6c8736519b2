/*
 * Symptom-detail request sending partId and symId under a fixed service name.
 */
package mhos.net.req.guide;

import modulebase.net.req.MBaseReq;

public class SymptommapDetailsReq extends MBaseReq {
    {
        service = "smarthos.guide.symptom.detail";
    }

    public String partId;
    public String symId;
}
