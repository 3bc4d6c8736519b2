package dranodor.net.res.know;

import java.io.Serializable;

/**
 * A plate (module) of doctor knowledge.
 */
public class DocKnowPlateRes implements Serializable {
    public String id;
    public String moduleName;
}
