/*
 * Handles taps on a prescription-history row by opening a PDF viewer activity, looked up by name
 * through the owning activity's appInstance, with the row's PDF address and a title built from the
 * patient name.
 */
package mroom.ui.activity.internet_drug;

import android.text.TextUtils;

import app.util.IntentUtil;
import app.util.ToastUtil;

import mroom.net.res.internet_drug.DrugPreHistoryRes;

import app.drug.prescription.adapter.DrugPreHistoryAdapter;

/**
 * 处方记录列表 PDF 点击回调。
 */
class DrugPreHistoryPdfCallback implements DrugPreHistoryAdapter.OnItemClickListener {
    final DrugPreHistoryActivityNew3 activity;

    DrugPreHistoryPdfCallback(DrugPreHistoryActivityNew3 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, DrugPreHistoryRes item) {
        // A row with no pre-signature PDF only shows a toast and stops, even if docSignPdfAfter is
        // filled.
        if (TextUtils.isEmpty(item.docSignPdfBefore)) {
            ToastUtil.showToast("暂无病历处方");
            return;
        }
        Class<?> clazz = activity.appInstance.getActivityClass("PdfActivity22");
        // 优先打开签名后的 PDF
        if (TextUtils.isEmpty(item.docSignPdfAfter)) {
            IntentUtil.startActivity(clazz, item.docSignPdfBefore, item.commonPatName + "处方详情");
        } else {
            IntentUtil.startActivity(clazz, item.docSignPdfAfter, item.commonPatName + "处方详情");
        }
    }
}
