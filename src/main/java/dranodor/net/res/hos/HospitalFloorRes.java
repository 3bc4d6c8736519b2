package dranodor.net.res.hos;

import java.io.Serializable;

/**
 * A room on a floor.
 */
public class HospitalFloorRes implements Serializable {
    public String floor;
    public String roomName;
}
