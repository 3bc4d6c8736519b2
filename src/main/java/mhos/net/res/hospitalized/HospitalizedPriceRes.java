/*
 * Inpatient price: a total cost string and its main cost groups.
 */
package mhos.net.res.hospitalized;

import java.io.Serializable;
import java.util.List;

public class HospitalizedPriceRes implements Serializable {

    public String totalcost;
    public List<MaincostList> maincostlist;
}
