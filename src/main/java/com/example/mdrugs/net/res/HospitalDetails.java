/*
 * Holds one hospital's id, names, phone and picture string as private fields behind plain getters
 * and setters, with no checks on any value. It implements Serializable without a serialVersionUID,
 * so the runtime derives that id from the class structure and any field change alters it.
 */
package com.example.mdrugs.net.res;

import java.io.Serializable;

public class HospitalDetails implements Serializable
{
    private String hosName;
    private String hosPhone;
    private String hosPic;
    private String hosShortname;
    private String id;

    public String getHosName() {
        return hosName;
    }

    public String getHosPhone() {
        return hosPhone;
    }

    public String getHosPic() {
        return hosPic;
    }

    public String getHosShortname() {
        return hosShortname;
    }

    public String getId() {
        return id;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setHosPhone(String hosPhone) {
        this.hosPhone = hosPhone;
    }

    public void setHosPic(String hosPic) {
        this.hosPic = hosPic;
    }

    public void setHosShortname(String hosShortname) {
        this.hosShortname = hosShortname;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Quotes every value, so a null field shows as 'null' inside quotes.
     */
    @Override
    public String toString()
    {
        return "HospitalDetails{" +
                "hosName='" + hosName + '\'' +
                ", hosPhone='" + hosPhone + '\'' +
                ", hosPic='" + hosPic + '\'' +
                ", hosShortname='" + hosShortname + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
