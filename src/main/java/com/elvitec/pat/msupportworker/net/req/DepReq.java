/*
 * Extends MBaseReq with a hospital key and a string page number that starts at "1".
 */
package com.elvitec.pat.msupportworker.net.req;

import modulebase.net.req.MBaseReq;

public class DepReq extends MBaseReq {
    public String carerHospitalId;   //	医院的主键
    public String pageNum="1";
}
