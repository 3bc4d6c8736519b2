/*
 * Request whose initialiser sets the service name and which carries a single id.
 */
package mroom.net.req.registered;

import modulebase.net.req.MBaseReq;

public class RegistrationDetailsReq extends MBaseReq {
    {
        service = "smarthos.online.outpatient.detail";
    }

    public String id;
}
