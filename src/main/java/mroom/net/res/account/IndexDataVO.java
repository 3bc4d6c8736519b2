/*
 * Serializable holder of an untyped adsettings list and one GhBespeakList, onlineOutpatient.
 */
package mroom.net.res.account;

import java.io.Serializable;
import java.util.List;
import mroom.net.res.order.GhBespeakList;

public class IndexDataVO implements Serializable {

    public List adsettings;
    public GhBespeakList onlineOutpatient;
}
