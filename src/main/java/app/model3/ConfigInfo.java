/*
 * Serializable config entry with a numeric type, name and description; the getters replace a null
 * name or description with an empty string and store it.
 */
package app.model3;

import java.io.Serializable;

public class ConfigInfo implements Serializable {
    public int type;
    public String name;
    public String desc;

    public String getName() {
        if (name == null) name = "";
        return name;
    }

    public String getDesc() {
        if (desc == null) desc = "";
        return desc;
    }
}
