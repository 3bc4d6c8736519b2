/*
 * Serializable pair of strings, callingNo and id.
 */
package mroom.net.res.order;

import java.io.Serializable;

public class OrderCallNumber implements Serializable {

    public String callingNo;
    public String id;
}
