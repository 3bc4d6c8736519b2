// Stand-in for the Tencent IM SDK's offline push setting (com.tencent.imsdk.v2): the vendor
// certificate id and the device token handed to IM.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {
    private final long businessID;
    private final String token;

    public V2TIMOfflinePushConfig(long businessID, String token) {
        this.businessID = businessID;
        this.token = token;
    }
}
