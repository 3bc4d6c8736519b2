/*
 * Fills the examination report screen from the report-detail response. It stores the response on
 * the activity, then fills each section only if its part of the object is present: abnormal
 * indexes, user, all indexes, hospital and recommendations. Before the abnormal list is shown,
 * each abnormal index gets its unit and reference range copied from the entry with the same index
 * id in the full index list. Adapters are created and wired to click listeners on the first
 * response and only notified on later ones.
 */
package dranodor.ui.activity.physical_examination;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

import dranodor.net.res.physical_examination.PhysicalExaminationRes;

import app.exam.net.ReportDetailLoader;
import app.physical.AbnormalIndexAdapter;
import app.physical.ExamContentAdapter;

/**
 * 体检报告详情
 */
class PhysicalExaminationDetailsCallback implements ReportDetailLoader.ResultListener {
    final PhysicalExaminationDetailsActivity activity;

    PhysicalExaminationDetailsCallback(final PhysicalExaminationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.hideLoading();
        // This is stored even when null, replacing any earlier response on the activity.
        activity.examinationResult = (PhysicalExaminationRes) response;

        if (activity.examinationResult != null) {
            Log.e("PhysicalExaminationRes ", activity.examinationResult.toString());
            PhysicalExaminationRes.PhysicalExaminationDetails object = activity.examinationResult.getObj();
            if (object != null) {
                PhysicalExaminationRes.AbnormalIndexs abnormalIndexs = object.getAbnormalIndexs();
                if (abnormalIndexs != null) {
                    // Both counters show the same abnormal count followed by the item-count
                    // suffix.
                    activity.countView.setText(abnormalIndexs.getAbnormalCount() + "项");
                    activity.abnormalCountView.setText(abnormalIndexs.getAbnormalCount() + "项");
                    ArrayList<PhysicalExaminationRes.AbnormalIndexsDetails> abnormalIndexList = abnormalIndexs.getAbnormalIndexList();
                    Log.e("abnormalIndexList ", String.valueOf(abnormalIndexList));
                    if (abnormalIndexList != null) {
                        // This is null when the report has no full-index section. The loop
                        // condition below then skips matching, so abnormal units and ranges stay
                        // as received.
                        ArrayList<PhysicalExaminationRes.AllIndexsContent> allIndexList = object.getAllIndexs() == null ? null : object.getAllIndexs().getAllIndexList();

                        // copy unit and reference range from the full index list onto each abnormal index
                        for (int k = 0; k < abnormalIndexList.size(); k++) {
                            PhysicalExaminationRes.AbnormalIndexsDetails abnormalIndexsDetails = abnormalIndexList.get(k);
                            String indexId = abnormalIndexsDetails.getIndexId();

                            // The search runs over every group. The break below only ends the scan
                            // of one group, so a later group with the same id overwrites the
                            // values and the last match wins. The cost is abnormal count times
                            // total indexes; for example, 5 abnormal against 40 indexes gives 200
                            // comparisons.
                            for (int i = 0; allIndexList != null && i < allIndexList.size(); i++) {
                                ArrayList<PhysicalExaminationRes.AllIndexsContentDetails> indexDetail = allIndexList.get(i).getIndexDetail();
                                for (int j = 0; j < indexDetail.size(); j++) {
                                    PhysicalExaminationRes.AllIndexsContentDetails allIndexsContentDetails = indexDetail.get(j);
                                    String indexId1 = allIndexsContentDetails.getIndexId();
                                    if (TextUtils.equals(indexId, indexId1)) {
                                        abnormalIndexsDetails.setUnit(allIndexsContentDetails.getUnit());
                                        abnormalIndexsDetails.setReferenceRange(allIndexsContentDetails.getReferenceRange());
                                        break;
                                    }
                                }
                            }
                        }
                        Log.e("abnormalIndexList 22", abnormalIndexList.toString());

                        // The first response builds the adapter, attaches it and registers the
                        // click listener, which receives this callback. Later responses only
                        // notify the existing adapter, so the listener is registered once.
                        if (activity.abnormalAdapter == null) {
                            activity.abnormalAdapter = new AbnormalIndexAdapter(abnormalIndexList, activity.getResources(), activity);
                            activity.abnormalList.setAdapter(activity.abnormalAdapter);
                            activity.abnormalAdapter.setListener(new AbnormalItemClickListener(this));
                        } else {
                            activity.abnormalAdapter.notifyDataSetChanged();
                        }

                    }
                }

                PhysicalExaminationRes.UserInfo userInfo = object.getUser();
                if (userInfo != null) {
                    activity.nameView.setText(userInfo.getName() + ",您本次体检共有异常");
                    // The name is kept as pendingText, which PdfUrlCallback later passes on to the
                    // PDF screen.
                    activity.pendingText = userInfo.getName();
                }

                PhysicalExaminationRes.AllIndexs allIndexs = object.getAllIndexs();
                if (allIndexs != null) {
                    // The total comes from the server's count field, not from the size of the list
                    // below.
                    activity.allCountView.setText(allIndexs.getTotalCount() + "项");
                    ArrayList<PhysicalExaminationRes.AllIndexsContent> allIndexList = allIndexs.getAllIndexList();
                    if (allIndexList != null) {
                        if (activity.allAdapter == null) {
                            activity.allAdapter = new ExamContentAdapter(allIndexList, activity.getResources(), activity);
                            activity.allList.setAdapter(activity.allAdapter);
                            activity.allAdapter.setListener(new AllDetailsItemClickListener(this));
                        } else {
                            activity.allAdapter.notifyDataSetChanged();
                        }
                    }
                }

                PhysicalExaminationRes.HosInfos hosInfos = object.getSysHos();
                if (hosInfos != null) {
                    // The title is the hospital name followed by the examination-centre suffix.
                    activity.titleView.setText(hosInfos.getHosName() + "体检中心");
                }

                PhysicalExaminationRes.AllRecommend recommend = object.getRecommend();
                // The abnormal and the full interpretation blocks are each optional. Either one
                // can fill its title and subtitle while the other is missing.
                if (recommend != null) {
                    PhysicalExaminationRes.AllRecommendDetails recommendDetails = recommend.getAllAbnormalInterpretation();
                    if (recommendDetails != null) {
                        activity.allAbnormalTitle.setText(recommendDetails.getTitle());
                        activity.allAbnormalSubtitle.setText(recommendDetails.getSubTitle());
                    }
                    PhysicalExaminationRes.AllRecommendDetails allDetails = recommend.getAllInterpretation();
                    if (allDetails != null) {
                        activity.allReportTitle.setText(allDetails.getTitle());
                        activity.allReportSubtitle.setText(allDetails.getSubTitle());
                    }
                }
            }
        }

    }

    @Override
    public void onError(String msg) {
        // No toast is shown here, unlike the other callbacks, so a failed load leaves the screen
        // unchanged apart from hiding loading.
        activity.hideLoading();
    }
}
