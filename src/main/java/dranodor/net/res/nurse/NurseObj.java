package dranodor.net.res.nurse;

import java.io.Serializable;

/**
 * The nurse of an order.
 */
public class NurseObj implements Serializable {
    public String id;
}
