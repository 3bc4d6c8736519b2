// Stand-in for the AV SDK's Room (cn.priladex.avd), which has no artifact: only its connection
// states are used by the app.
package cn.priladex.avd;

public class Room {
    public enum ConnectionStatus {
        connecting, connected, connectFailed
    }
}
