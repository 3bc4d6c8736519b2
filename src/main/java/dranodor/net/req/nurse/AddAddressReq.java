/*
 * Request body for saving a user address: codes and names for province, city and country, street
 * and detail text, a combined coordinates string, a default flag and an address id. Most fields
 * have a getter and setter pair, and toString prints those same fields for logging.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

/**
 * 添加地址
 */
public class AddAddressReq extends MBaseReq {

    /**
     * Id of the logged-in user the address is saved for.
     */
    public String loginUserId;
    public String provinceCode;
    public String cityCode;
    public String countryCode;
    public String street;
    public String detailAddress;
    public String addressId;
    /**
     * Longitude and latitude travel together in this one string; this class neither splits nor
     * checks its format.
     */
    public String addressLongitudeLatitude;
    /**
     * Primitive int, so it holds 0 when the caller never sets it.
     */
    public int defaultSelection;
    /**
     * The three name fields have no getter or setter and are left out of toString, so they are
     * assigned directly and never appear in the logged text.
     */
    public String provinceName;
    public String cityName;
    public String countryName;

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

    /**
     * Prints every field except the three names, quoting string values, so an unset string shows
     * as 'null' inside the quotes, while defaultSelection prints as a bare number such as 1.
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
