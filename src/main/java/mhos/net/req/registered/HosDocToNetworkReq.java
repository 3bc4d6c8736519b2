/*
 * Network-doctor request sending bookDocId and bookHosId under the networkDoc service.
 */
package mhos.net.req.registered;

import modulebase.net.req.MBaseReq;

public class HosDocToNetworkReq extends MBaseReq {
    {
        service = "smarthos.yygh.ApiDoctorService.networkDoc";
    }

    public String bookDocId;
    public String bookHosId;
}
