/*
 * Project payment entry: cost date, department name and a ProjectPayInfoRes list.
 */
package mhos.net.res.paydata;

import java.io.Serializable;
import java.util.List;

public class ProjectPayRes implements Serializable {

    public String costdate;
    public List<ProjectPayInfoRes> list;
    public String deptname;
}
