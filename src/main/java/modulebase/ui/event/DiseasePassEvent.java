/*
 * Serializable holder, not an MBaseEvent, that passes a workplace string, an nattype string and an
 * IllPatRes together.
 */
package modulebase.ui.event;

import java.io.Serializable;

import modulebase.net.res.pat.IllPatRes;

public class DiseasePassEvent implements Serializable {
    public String workplace;
    public String nattype;
    public IllPatRes illPatRes;
}
