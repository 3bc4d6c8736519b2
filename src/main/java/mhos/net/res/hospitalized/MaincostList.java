/*
 * A main cost group: amount, charge name and its CostList lines.
 */
package mhos.net.res.hospitalized;

import java.io.Serializable;
import java.util.List;

public class MaincostList implements Serializable {

    public String amount;
    public String chargeName;
    public List<CostList> costList;
}
