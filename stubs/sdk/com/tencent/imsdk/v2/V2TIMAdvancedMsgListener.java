// Stand-in for the Tencent IM SDK's message listener (com.tencent.imsdk.v2): told of each message
// that arrives for the logged-in user.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
