/*
 * Serializable, Jackson-bound hospital record with address, contact, coordinates and profile text.
 * getDistanceValue formats the numeric distance field as a metre or kilometre label. A value of -1
 * in that field means no distance is known.
 */
package mroom.net.res.drugs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

import information.net.res.SysAdSetting;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysHos implements Serializable {
    public String id;
    public String hosName;


    public String areaCode;
    public String hosPic;
    /**
     * 医院地址
     */
    public String hosAddress;
    /**
     * 医院简称
     */
    public String hosShortname;
    public List<SysAdSetting> hosImageList;
    /**
     * 医院等级（一级、二级、三级甲等、三级特等）
     */
    public String hosType;
    /**
     * 医院电话
     */
    public String hosPhone;
    /**
     * 经度
     */
    public String longitude;
    /**
     * 纬度
     */
    public String latitude;
    /**
     * -1 is the unset marker that getDistanceValue checks, and it makes that method return ""; a
     * payload may overwrite it with a real distance.
     */
    public double distance = -1d;

    /**
     * 特色科室
     */
    public String characteristicDept;
    /**
     * 交通方式
     */
    public String hosTraffic;

    /**
     * 医院简介
     */
    public String hosContent;
    /**
     * 是否启用
     */
    public Boolean enabled;

    public String getDistanceValue() {
        if (distance == -1d) {
            return "";
        }

        String kc = "";
        // Only values above 1000 switch to kilometres, truncated to one decimal: 2345 becomes 23
        // tenths and prints "2.3公里", while exactly 1000 stays "1000米" and 850.7 truncates to
        // "850米".
        if (distance / 1000d > 1) {
            kc = "公里";
            double data = distance / 1000d;
            data = (int) (data * 10);
            data = (data / 10d);
            kc = data + kc;
        } else {
            kc = "米";
            kc = (int) distance + kc;
        }

        return kc;
    }

}
