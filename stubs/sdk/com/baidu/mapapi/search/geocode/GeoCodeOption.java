// Stand-in for the Baidu Search SDK's GeoCodeOption (not served here): the city and address to look up.
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {
    String city;
    String address;

    public GeoCodeOption city(String city) {
        this.city = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}
