// Stand-in for the Tencent XG/TPNS push SDK's "notification clicked" result
// (com.tencent.android.tpush): only a parameter type of XGPushBaseReceiver here.
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
