/*
 * Holds one hospital's profile as plain public Strings, with Jackson skipping any keys not listed;
 * it has no behaviour and is Serializable so Java serialization can carry it.
 */
package mhos.net.res.index;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 功能描述：医院详细信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HosInfoRes implements Serializable {

    public String id;
    public String areaCode;
    public String hosName;
    public String characteristicDept;
    public String hosContent;
    public String hosPic;
    public String hosTraffic;
    public String hosAddress;
    public String hosShortname;
    public String hosPhone;
}
