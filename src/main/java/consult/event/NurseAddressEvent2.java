/*
 * Holds a chosen region at three levels, province, city and county, each kept as a separate code
 * and name. Only the default constructor exists, so every field stays null until its setter runs.
 */
package consult.event;

public class NurseAddressEvent2 {

    /**
     * Codes and names are independent fields; setting a code leaves the matching name as it was,
     * so callers set both.
     */
    private String cityCode;
    private String provinceCode;
    private String countyCode;
    private String cityName;
    private String countyName;
    private String provinceName;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }


    /**
     * Prints all six fields; an unset one appears as the text null.
     */
    @Override
    public String toString() {
        return "NurseAddressEvent{" +
                "cityCode='" + cityCode + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", countyCode='" + countyCode + '\'' +
                ", cityName='" + cityName + '\'' +
                ", countyName='" + countyName + '\'' +
                ", provinceName='" + provinceName + '\'' +
                '}';
    }
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
