// Stand-in for Alipay's PayTask (com.alipay.sdk.app). The served SDK (alipaysdk-android 15.8.40)
// goes to Alipay's servers, so this answers not paid (status 6001, memo 支付未完成, which the app's
// handlers read) to every order; only a test's own call to setResultStatus may make it answer otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String NOT_PAID = "6001";
    private static volatile String resultStatus = NOT_PAID;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the status the next payments answer (null: back to not paid). */
    public static void setResultStatus(String status) {
        resultStatus = status == null ? NOT_PAID : status;
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + resultStatus + "};memo={" + memo() + "};result={}";
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("memo", memo());
        result.put("result", "");
        return result;
    }

    private static String memo() {
        return NOT_PAID.equals(resultStatus) ? "支付未完成" : "";
    }
}
