/*
 * Payment info: total cost, department and doctor names, and Cost lines.
 */
package mhos.net.res.paydata;

import java.io.Serializable;
import java.util.List;

public class PayInfo implements Serializable {

    public String totalcost;
    public String deptname;
    public String docname;
    public List<Cost> list;
}
