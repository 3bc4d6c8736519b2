/*
 * Jackson-mapped result with payId, amount and mcount, all kept as strings; extra JSON keys are
 * ignored.
 */
package mroom.net.res.pay;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SyvaRioReadyRes {

   public String payId;
   public String amount;
   public String mcount;
}
