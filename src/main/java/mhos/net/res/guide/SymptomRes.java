/*
 * One symptom: its id, its name and the partId it belongs to.
 */
package mhos.net.res.guide;

import java.io.Serializable;

public class SymptomRes implements Serializable {

    public String id;
    public String symName;
    public String partId;
}
