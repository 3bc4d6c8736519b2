/*
 * Clinic pre-settlement result: amount and ddid, both plain strings.
 */
package mhos.net.res.paydata;

import java.io.Serializable;

public class ClinicPayPreSettlement implements Serializable {

    public String amount;
    public String ddid;
}
