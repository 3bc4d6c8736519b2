package core.ui.bean;

import java.io.Serializable;

/**
 * A place handed to the map screens under the extra "bean": its address and name.
 */
public class LocationBean implements Serializable {
    public int type;
    public String address;
    public String name;

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }
}
