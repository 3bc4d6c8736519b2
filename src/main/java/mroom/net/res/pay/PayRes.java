/*
 * Serializable holder of a single string, keyword.
 */
package mroom.net.res.pay;

import java.io.Serializable;

public class PayRes implements Serializable {

    public String keyword;
}
