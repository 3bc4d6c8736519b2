/*
 * A hot standard department with its name, code and icon.
 */
package dranodor.net.res.department;

import java.io.Serializable;

/**
 * A hot standard department.
 */
public class HotStdDept implements Serializable {
    public String deptName;
    public String deptCode;
    public String deptIcon;
}
