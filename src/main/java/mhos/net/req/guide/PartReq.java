/*
 * Body-part list request sending partSex and sex under a fixed service name.
 */
package mhos.net.req.guide;

import modulebase.net.req.MBaseReq;

public class PartReq extends MBaseReq {
    {
        service = "smarthos.guide.part.list";
    }

    public String partSex;
    public String sex;
}
