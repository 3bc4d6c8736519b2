// Stand-in for the Tencent IM SDK's older API (com.tencent.imsdk): the result callback of a call.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
