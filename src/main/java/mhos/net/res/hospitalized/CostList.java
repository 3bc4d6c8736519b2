/*
 * One hospital cost line; isGroup is a plain flag, false by default, and quantities, unit prices
 * and subtotals stay strings.
 */
package mhos.net.res.hospitalized;

import java.io.Serializable;

public class CostList implements Serializable {

    public boolean isGroup;
    public String amount;
    public String chargeName;
    public String costName;
    public String costQuantity;
    public String costSubtotal;
    public String costUnit;
    public String costUnitPrice;
}
