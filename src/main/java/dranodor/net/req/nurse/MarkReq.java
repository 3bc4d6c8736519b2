/*
 * Request carrying one star value, held as a string.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

public class MarkReq extends MBaseReq {

    public String star;

}
