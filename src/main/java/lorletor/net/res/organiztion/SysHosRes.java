/*
 * Holds one service organization record read from JSON by Jackson, with each private field reached
 * through a plain getter and setter pair so the mapper can bind and read it. The class-level
 * JsonIgnoreProperties(ignoreUnknown = true) makes extra keys in the payload be skipped instead of
 * failing the read. Getters and setters do no checking or conversion: whatever the payload or a
 * caller sets comes back unchanged. Absent keys leave the strings and the list null and the two
 * long timestamps at 0. toString prints every field.
 */
package lorletor.net.res.organiztion;
import information.net.res.SysAdSetting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 服务机构
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysHosRes {
    private String areaCode;
    private String characteristicDept;
    /**
     * A primitive long, so a missing key leaves it 0 instead of null.
     */
    private long createTime;
    private String creatorId;
    private String creatorType;
    private String hosAddress;
    private String hosContent;
    private String hosName;
    private String hosPhone;
    private String hosPic;
    private String hosShortname;
    private String hosTraffic;
    private String id;
    private String modifierId;
    private String modifierType;
    /**
     * Same as createTime: a primitive long that stays 0 when the key is absent.
     */
    private long modifyTime;
    /**
     * Image entries of type SysAdSetting, the same type the banner view takes in setData; stays
     * null if the payload has no such key.
     */
    private List<SysAdSetting> hosImageList;// 服务机构图片

    public String getAreaCode() {
        return areaCode;
    }

    public String getCharacteristicDept() {
        return characteristicDept;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getCreatorType() {
        return creatorType;
    }

    public String getHosAddress() {
        return hosAddress;
    }

    public String getHosContent() {
        return hosContent;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this object.
     */
    public List<SysAdSetting> getHosImageList() {
        return hosImageList;
    }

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

    public String getHosTraffic() {
        return hosTraffic;
    }

    public String getId() {
        return id;
    }

    public String getModifierId() {
        return modifierId;
    }

    public String getModifierType() {
        return modifierType;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCharacteristicDept(String characteristicDept) {
        this.characteristicDept = characteristicDept;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorType(String creatorType) {
        this.creatorType = creatorType;
    }

    public void setHosAddress(String hosAddress) {
        this.hosAddress = hosAddress;
    }

    public void setHosContent(String hosContent) {
        this.hosContent = hosContent;
    }

    /**
     * Keeps the caller's list reference as it is; a null argument is stored as null.
     */
    public void setHosImageList(List<SysAdSetting> hosImageList) {
        this.hosImageList = hosImageList;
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

    public void setHosTraffic(String hosTraffic) {
        this.hosTraffic = hosTraffic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifierId(String modifierId) {
        this.modifierId = modifierId;
    }

    public void setModifierType(String modifierType) {
        this.modifierType = modifierType;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes while the two longs and the list are not. An absent
        // hosName therefore prints as hosName='null' and an unset createTime as createTime=0, and
        // the list is printed through its own toString.
        return "SysHosRes{" +
                "areaCode='" + areaCode + '\'' +
                ", characteristicDept='" + characteristicDept + '\'' +
                ", createTime=" + createTime +
                ", creatorId='" + creatorId + '\'' +
                ", creatorType='" + creatorType + '\'' +
                ", hosAddress='" + hosAddress + '\'' +
                ", hosContent='" + hosContent + '\'' +
                ", hosName='" + hosName + '\'' +
                ", hosPhone='" + hosPhone + '\'' +
                ", hosPic='" + hosPic + '\'' +
                ", hosShortname='" + hosShortname + '\'' +
                ", hosTraffic='" + hosTraffic + '\'' +
                ", id='" + id + '\'' +
                ", modifierId='" + modifierId + '\'' +
                ", modifierType='" + modifierType + '\'' +
                ", modifyTime=" + modifyTime +
                ", hosImageList=" + hosImageList +
                '}';
    }

}
