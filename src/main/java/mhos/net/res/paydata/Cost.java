/*
 * One cost line: name, item number, price, unit and amount, all as strings.
 */
package mhos.net.res.paydata;

import java.io.Serializable;

public class Cost implements Serializable {

    public String amount;
    public String costname;
    public String itemnumber;
    public String price;
    public String unit;
}
