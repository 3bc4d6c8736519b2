/*
 * One assay result row; resultstate is the only field with a getter, for callers that read through
 * accessors.
 */
package mhos.net.res.check;

import java.io.Serializable;

public class CheckDetailResult implements Serializable {

    public String assayitemname;
    public String refrange;
    public String result;
    public String unit;
    public String resultstate;

    public String getResultstate() {
        return resultstate;
    }
}
