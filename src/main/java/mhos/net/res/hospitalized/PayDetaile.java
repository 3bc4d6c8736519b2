/*
 * One payment: its amount and its time, both kept as strings.
 */
package mhos.net.res.hospitalized;

import java.io.Serializable;

public class PayDetaile implements Serializable {

    public String payAmount;
    public String payedTime;
}
