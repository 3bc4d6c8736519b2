/*
 * Pay-examine response holding a single keyword string.
 */
package mhos.net.res.pay;

import java.io.Serializable;

public class PayEaxmineRes implements Serializable {

    public String keyword;
}
