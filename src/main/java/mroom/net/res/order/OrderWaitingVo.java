/*
 * Serializable value holding the strings ksmc, ysxm, yyxh, ksid, ysid and amPm; only amPm has a
 * getter.
 */
package mroom.net.res.order;

import java.io.Serializable;

public class OrderWaitingVo implements Serializable {

    public String ksmc;
    public String ysxm;
    public String yyxh;
    public String ksid;
    public String ysid;
    public String amPm;

    public String getAmPm() {
        return amPm;
    }
}
