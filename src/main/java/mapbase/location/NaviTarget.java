package mapbase.location;

/**
 * Where an outside map app is asked to guide to: the destination's coordinates and the names
 * shown for the start and the end.
 */
public class NaviTarget {
    public double latitude;
    public double longitude;
    public String originName;
    public String destinationName;
}
