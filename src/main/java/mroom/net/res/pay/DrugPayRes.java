/*
 * Jackson-mapped result carrying a single state string; extra JSON keys are ignored.
 */
package mroom.net.res.pay;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DrugPayRes {

   public String state;
}
