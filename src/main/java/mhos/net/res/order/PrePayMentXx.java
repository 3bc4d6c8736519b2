/*
 * Prepayment info holding only treatfee, as a string.
 */
package mhos.net.res.order;

import java.io.Serializable;

public class PrePayMentXx implements Serializable {

    public String treatfee;
}
