/*
 * Request body extending MBaseReq with a single string field, name.
 */
package mroom.net.req.doc;

import modulebase.net.req.MBaseReq;

public class DocSearchReq extends MBaseReq {

    public String name;
}
