/*
 * Flat order record from the hospital side, holding department, doctor, visit, fee and patient
 * values as strings that Jackson fills while skipping unknown JSON properties.
 */
package mroom.net.res.registered;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HisOrder implements Serializable {
    public String deptid;
    public String docid;
    public String docname;
    public String deptname;
    public String visitdate;
    public String regfee;
    public String regid;
    public String ysid;
    public String ksid;
    public String patientid;
    public String patname;
}
