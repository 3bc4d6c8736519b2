/*
 * Request deleting one patient by commpatId, under a service name fixed for every instance.
 */
package lorrizo.net.req.cards;

import modulebase.net.req.MBaseReq;

public class DeletePatCardReq extends MBaseReq {
    public String commpatId;

    {
        service = "smarthos.user.commpat.delete";
    }
}
