package app.db.locality;

/**
 * One row of the province, city or district table; a row fills the fields of its level.
 */
public class AreaInfo {
    public String orders;
    public String provinceCode;
    public String provinceName;
    public String cityCode;
    public String cityName;
    public String areaCode;
    public String areaName;
    public String other;

    /**
     * The name of the level this row fills: district, else city, else province.
     */
    public String getName() {
        if (areaName != null) return areaName;
        if (cityName != null) return cityName;
        return provinceName;
    }
}
