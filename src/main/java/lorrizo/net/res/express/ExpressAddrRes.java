package lorrizo.net.res.express;

import com.example.mdrugs.net.res.ExpressAddrsRes;

/** A delivery address; the same record as ExpressAddrsRes, under the name the address screens use. */
public class ExpressAddrRes extends ExpressAddrsRes {
}
