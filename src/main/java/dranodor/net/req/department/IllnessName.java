package dranodor.net.req.department;

import java.io.Serializable;

/**
 * An illness name of a department.
 */
public class IllnessName implements Serializable {
    public String illnessName;
}
