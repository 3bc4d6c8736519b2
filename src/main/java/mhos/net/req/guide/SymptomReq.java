/*
 * Symptom-list request sending gender, age and partId, all as strings.
 */
package mhos.net.req.guide;

import modulebase.net.req.MBaseReq;

public class SymptomReq extends MBaseReq {
    {
        service = "smarthos.guide.symptom.list";
    }

    public String gender;
    public String age;
    public String partId;
}
