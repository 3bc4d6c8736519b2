/*
 * Request with no fields of its own; its instance initialiser sets the inherited service name.
 */
package mroom.net.req.home;

import modulebase.net.req.MBaseReq;

public class HomeAdReq extends MBaseReq {
    {
        service = "smarthos.system.adsetting.list";
    }


}
