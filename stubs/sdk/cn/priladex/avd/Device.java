// Stand-in for the AV SDK's Device (cn.priladex.avd), which has no artifact: a camera, screen or
// microphone of a room member, known by its id.
package cn.priladex.avd;

public class Device {
    public enum DeviceStatus {
        ready, published, unpublished
    }

    private final String id;

    public Device(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
