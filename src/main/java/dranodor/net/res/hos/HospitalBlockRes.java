package dranodor.net.res.hos;

import java.io.Serializable;

/**
 * A building of a hospital.
 */
public class HospitalBlockRes implements Serializable {
    public String id;
    public String name;
}
