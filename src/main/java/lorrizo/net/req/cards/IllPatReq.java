package lorrizo.net.req.cards;

import modulebase.net.req.MBaseReq;

/**
 * The logged-in user's patients; only the envelope's fields are sent.
 */
public class IllPatReq extends MBaseReq {
    {
        service = "smarthos.user.commpat.list";
    }
}
