/*
 * Scans a code and hands the text to BoundMedicalActivity as a HospitalEvent of kind 3, which
 * fills its card number field, then closes.
 */
package lorrizo.ui.activity.bound;

import scancode.ui.ScanCodeActivity;

import org.greenrobot.eventbus.EventBus;

import app.event3.HospitalEvent;

/**
 * 扫码
 */
public class BoundMedicaScanActivity extends ScanCodeActivity {

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void showScanDetail(String text, String other, String other2) {
        HospitalEvent event = new HospitalEvent();
        event.kind = 3;
        event.cls = BoundMedicalActivity.class;
        event.hospitalName = text;
        EventBus.getDefault().post(event);
        finish();
    }
}
