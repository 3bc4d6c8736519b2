package modulebase.ui.event;

/**
 * A place picked for a service address: the region chosen on the province/city/county wheels,
 * or a map point with its name. Posted on the EventBus or handed back through a popup callback.
 */
public class NurseAddressEvent {

    public String provinceCode;
    public String provinceName;
    public String cityCode;
    public String cityName;
    public String areaCode;
    public String areaName;
    private String latPoint;
    private String lonPoint;
    private String name;

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getLatPoint() {
        return latPoint;
    }

    public void setLatPoint(String latPoint) {
        this.latPoint = latPoint;
    }

    public String getLonPoint() {
        return lonPoint;
    }

    public void setLonPoint(String lonPoint) {
        this.lonPoint = lonPoint;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
