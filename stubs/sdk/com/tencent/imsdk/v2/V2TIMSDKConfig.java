// Stand-in for the Tencent IM SDK's init settings (com.tencent.imsdk.v2): the app sets none.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
