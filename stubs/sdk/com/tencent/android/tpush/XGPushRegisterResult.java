// Stand-in for the Tencent XG/TPNS push SDK's register result (com.tencent.android.tpush).
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private final String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
