package lorrizo.net.req.express;

import com.example.mdrugs.net.req.ExpressAddrsReq;

/** Address list/insert/modify/delete request; the same fields as ExpressAddrsReq. */
public class ExpressAddrReq extends ExpressAddrsReq {
}
