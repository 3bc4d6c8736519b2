/*
 * Carries one project payment entry from a server response, read by Jackson with unknown
 * properties skipped, together with a nested PayInfo.
 */
package mhos.net.res.paydata;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 项目缴费信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProjectPayInfoRes implements Serializable {

    public String patientname;
    public String patientcode;
    public String docname;
    public String deptname;
    public String identificationnumber;
    public String patientnaturedes;
    public String patientnature;
    public String medcardno;
    public String medcardtype;
    public String costdate;
    public String totalcost;
    public String coststate;
    public String projecttype;
    public String medicalprescription;
    public String groupnumber;
    public String groupTime;

    public PayInfo payInfo;

    //pay
    public int groupIndex;
    public boolean isGroup;
    public boolean isOption;
    public int itemSize;
    public int itemIndex;

}
