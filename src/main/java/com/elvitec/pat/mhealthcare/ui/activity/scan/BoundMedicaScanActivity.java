/*
 * Scan screen that returns its result through EventBus: each decoded result is wrapped in a
 * ScanEventBean and posted on the default bus, and then the activity closes; resultType and time
 * are not forwarded.
 */
package com.elvitec.pat.mhealthcare.ui.activity.scan;

import scancode.ui.ScanCodeActivity;

import com.elvitec.pat.mhealthcare.ui.bean.ScanEventBean;

import org.greenrobot.eventbus.EventBus;

public class BoundMedicaScanActivity extends ScanCodeActivity {

    @Override
    protected void showScanDetail(String result, String resultType, String time) {
        // 通过事件总线把扫描结果传回
        ScanEventBean bean = new ScanEventBean();
        bean.result = result;
        EventBus.getDefault().post(bean);
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
    }
}
