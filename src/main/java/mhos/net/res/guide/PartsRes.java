/*
 * One body part from the guide: id, name, sex and age.
 */
package mhos.net.res.guide;

import java.io.Serializable;

public class PartsRes implements Serializable {

    public String partSex;
    public String age;
    public String partName;
    public String id;
}
