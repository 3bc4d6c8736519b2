/*
 * Holds a paged reply of saved addresses: a code, a message and a success flag, plus an obj
 * holding paging data and the list of address entries. AddressListObj is a plain public-field
 * holder with no accessors. AddressDetails keeps its fields private behind getters and setters and
 * implements Serializable, so single entries can be written through Java serialization. Of the
 * nested types, only AddressDetails has its own toString.
 */
package dranodor.net.res.nurse;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressListRes {

    /**
     * Only these three header fields have accessors; obj is reached as a public field.
     */
    private int code;
    private String msg;
    private boolean succ;
    /**
     * Public with no getter or setter, so it is read and written directly. AddressListRes.toString
     * prints it through Object.toString, which gives the class name and a hash rather than its
     * contents.
     */
    public AddressListObj obj;

    /**
     * Static, so it can be created without an AddressListRes; unlike AddressDetails, it is not
     * Serializable.
     */
    public static class AddressListObj {
        public int amount;
        public boolean lastPage;// 是否是最后一页
        /**
         * Held as a string while lastPage is a boolean, so any page arithmetic needs parsing
         * first.
         */
        public String pageNum;// 页码
        /**
         * Null until set, so code that iterates it must check for null first.
         */
        public ArrayList<AddressDetails> addressList;//收货地址列表
    }

    /**
     * Serializable, so an entry can be written with Java object serialization; every field is a
     * String, int or double, all of which serialize without further work.
     */
    public static class AddressDetails implements Serializable {
        private String cityCode;// 市
        private String cityName;// 市名
        private String countryCode;// 区县
        private String countryName;
        private String createTime;// 时间
        private String creatorId;
        private String creatorType;
        private String detailAddress;// 详细地址
        private String id;// 主键id
        private String loginUserId;// 账号id
        private String provinceCode;
        private String provinceName;
        private String street;// 小街道
        private String message;
        /**
         * Primitive int, so an entry that never had it set reads 0.
         */
        private int defaultSelection;// 默认选择
        /**
         * Public with no accessors and left out of toString, so it is reached only as a field and
         * never appears in printed output.
         */
        public String addressLongitudeLatitude;
        /**
         * Stored as a double, so amounts carry binary rounding; for example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double money;

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public String getCreatorType() {
            return creatorType;
        }

        public int getDefaultSelection() {
            return defaultSelection;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getId() {
            return id;
        }

        public String getLoginUserId() {
            return loginUserId;
        }

        public String getMessage() {
            return message;
        }

        public double getMoney() {
            return money;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getStreet() {
            return street;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreatorId(String creatorId) {
            this.creatorId = creatorId;
        }

        public void setCreatorType(String creatorType) {
            this.creatorType = creatorType;
        }

        public void setDefaultSelection(int defaultSelection) {
            this.defaultSelection = defaultSelection;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLoginUserId(String loginUserId) {
            this.loginUserId = loginUserId;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        /**
         * Prints every private field. Unset string fields print as 'null' in quotes, while
         * defaultSelection and money print 0 and 0.0.
         */
        @Override
        public String toString() {
            return "AddressDetails{" +
                    "cityCode='" + cityCode + '\'' +
                    ", cityName='" + cityName + '\'' +
                    ", countryCode='" + countryCode + '\'' +
                    ", countryName='" + countryName + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", creatorId='" + creatorId + '\'' +
                    ", creatorType='" + creatorType + '\'' +
                    ", detailAddress='" + detailAddress + '\'' +
                    ", id='" + id + '\'' +
                    ", loginUserId='" + loginUserId + '\'' +
                    ", provinceCode='" + provinceCode + '\'' +
                    ", provinceName='" + provinceName + '\'' +
                    ", street='" + street + '\'' +
                    ", message='" + message + '\'' +
                    ", defaultSelection=" + defaultSelection +
                    ", money=" + money +
                    '}';
        }
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    /**
     * Prints the three header fields and obj; see the note on obj for how it renders.
     */
    @Override
    public String toString() {
        return "AddressListRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", succ=" + succ +
                ", obj=" + obj +
                '}';
    }
}
