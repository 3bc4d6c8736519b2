/*
 * Carries one scanned string from the scan screen to EventBus subscribers; toString shows the
 * string in quotes.
 */
package com.elvitec.pat.mhealthcare.ui.bean;

public class ScanEventBean {
    public String result;

    @Override
    public String toString() {
        return "ScanEventBean{" +
                "result='" + result + '\'' +
                '}';
    }
}
