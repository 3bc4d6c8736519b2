package mapbase.location;

import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * A place on the map: the phone's own fix (address parts, accuracy radius, heading, nearby
 * places) or a target found from an address.
 */
public class LocationInfo {
    public String province;
    public String city;
    public String district;
    public String street;
    public String locationDescribe;
    public String address;
    public String name;
    public LatLng latLng;
    public List<Poi> poiList;
    public float radius;
    public float direction;
}
