/*
 * Handles clicks on rows of the prescription history list. A click opens PicShowActivity with the
 * row's docSignPdfJpgUrl, or shows a failure toast when there is no URL.
 */
package mroom.ui.activity.internet_drug;

import android.text.TextUtils;

import modulebase.ui.activity.PicShowActivity;

import mroom.net.res.internet_drug.DrugPreHistoryRes;

import app.drug.prescription.adapter.DrugPreHistoryAdapter;

import app.util.IntentUtil;
import app.util.ToastUtil;

class DrugHistoryItemClickListener implements DrugPreHistoryAdapter.OnItemClickListener {
    final DrugPreHistoryActivityNew2 activity;

    DrugHistoryItemClickListener(DrugPreHistoryActivityNew2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, DrugPreHistoryRes data) {
        String docSignPdfJpgUrl = data.docSignPdfJpgUrl;
        // TextUtils.isEmpty treats null and "" alike, so a record without a picture URL gets the
        // toast instead of opening an empty viewer.
        if (!TextUtils.isEmpty(docSignPdfJpgUrl)) {
            IntentUtil.startActivity(PicShowActivity.class, "" + docSignPdfJpgUrl);
        } else {
            ToastUtil.showToast("获取病历详情失败");
        }
    }
}
