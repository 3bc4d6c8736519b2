/*
 * Handles a tap on a report row according to its publish status. Status "0" shows a
 * not-yet-published toast, "1" opens the report details with mobile, id card and examination id,
 * and any other status does nothing.
 */
package dranodor.ui.activity.physical_examination;

import android.text.TextUtils;

import dranodor.net.res.physical_examination.PhysicalExaminationListRes;

import app.physical.PhysicalExamListAdapter;
import app.util.IntentUtil;
import app.util.ToastUtil;

class ReportItemClickListener implements PhysicalExamListAdapter.OnExamItemClickListener {
    final PhysicalListActivity activity;

    ReportItemClickListener(final PhysicalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the activity's orderList directly, so that list must match the
        // adapter's rows.
        PhysicalExaminationListRes.PhysicalExaminationList listData = activity.orderList.get(position);

        if (TextUtils.equals(listData.getPubStatus(),"0")) {
            ToastUtil.showToast("报告还未发布");
        }else if (TextUtils.equals(listData.getPubStatus(),"1")){
            IntentUtil.startActivity(PhysicalExaminationDetailsActivity.class, "" + activity.mobile, activity.idCard, listData.getExaminationId()+"");
        }

    }
}
