/*
 * Carries a delivery address response on the base event, alongside kind, result and flag integers.
 */
package app.event3;

import modulebase.ui.event.MBaseEvent;

import lorrizo.net.res.express.ExpressAddrRes;

/**
 * Event carrying an express/delivery address.
 */
public class ExpressAddrEvent extends MBaseEvent {

    public int kind;
    public int result;
    public ExpressAddrRes expressAddr;
    public int flag;

}
