// Stand-in for the Baidu walk navigation SDK's IWEngineInitListener (not served here).
package com.baidu.mapapi.walknavi.adapter;

public interface IWEngineInitListener {
    void engineInitSuccess();

    void engineInitFail();
}
