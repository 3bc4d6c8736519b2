/*
 * Symptom-to-department request sending symId and a list of detail id strings.
 */
package mhos.net.req.guide;

import java.util.List;
import modulebase.net.req.MBaseReq;

public class DeptsReq extends MBaseReq {
    {
        service = "smarthos.guide.symptom.dept.list";
    }

    public List<String> detailId;
    public String symId;
}
