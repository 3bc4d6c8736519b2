/*
 * Request body for saving a shipping address, extending MBaseReq with the user id, region codes
 * and names, street and detail text, coordinates and a selection flag. Most fields have a getter
 * and setter as well as public access. The four name and area fields are public fields only.
 * toString prints only the accessor-backed fields.
 */
package modulebase.ui.event;

import modulebase.net.req.MBaseReq;

public class AddAddressReqNuclein extends MBaseReq {

    public String loginUserId;//用户id
    public String provinceCode;//省：省id编码
    public String cityCode;//市：市id编码
    public String countryCode;//区县：区县id+name
    public String street;//乡镇：乡镇id+name
    public String detailAddress;//详细地址
    public String addressId;//用户收货地址id
    public String addressLongitudeLatitude;//收货地址经纬度
    /**
     * An int, so it is 0 until set.
     */
    public int defaultSelection;//收货地址类型

    /**
     * Nothing here keeps these names in step with the matching code fields, so a caller that sets
     * a code must also set its name.
     */
    public String provinceName;
    public String cityName;
    public String countryName;
    public String areaCode;

    public String getAddressLongitudeLatitude() {
        return addressLongitudeLatitude;
    }

    public void setAddressLongitudeLatitude(String addressLongitudeLatitude) {
        this.addressLongitudeLatitude = addressLongitudeLatitude;
    }

    public int getDefaultSelection() {
        return defaultSelection;
    }

    public void setDefaultSelection(int defaultSelection) {
        this.defaultSelection = defaultSelection;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    /**
     * The label reads AddAddressReq and leaves out provinceName, cityName, countryName and
     * areaCode, so log lines never show those four values.
     */
    @Override
    public String toString() {
        return "AddAddressReq{" +
                "loginUserId='" + loginUserId + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", street='" + street + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                ", addressId='" + addressId + '\'' +
                ", addressLongitudeLatitude='" + addressLongitudeLatitude + '\'' +
                ", defaultSelection=" + defaultSelection +
                '}';
    }
}
