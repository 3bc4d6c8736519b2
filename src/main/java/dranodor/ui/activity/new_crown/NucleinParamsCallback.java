/*
 * Takes the dictionary-list result for the submission screen. On success it copies the drug
 * picture URL, the consent page URL, the drug demand and high-risk lists and the reminder text
 * into the activity, then refreshes both adapters. When the activity holds existingInfo, it
 * restores earlier choices by matching saved comma-separated ids against the lists it just loaded,
 * so the lists must be filled before that matching runs. Any failure is only shown as a toast.
 */
package dranodor.ui.activity.new_crown;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import dranodor.net.res.nurse.NucleinParamsRes;

import app.nurse.nuclein.DicListTask;
import app.util.ToastUtil;

class NucleinParamsCallback implements DicListTask.DicListListener {
    final SubmitNewCrownActivity SubmitNewCrownActivity;

    NucleinParamsCallback(SubmitNewCrownActivity activity) {
        SubmitNewCrownActivity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast expects the task to deliver a NucleinParamsRes; any other type throws
        // ClassCastException.
        NucleinParamsRes data = (NucleinParamsRes) obj;
        if (data.succ) {
            NucleinParamsRes.NucleinParamsObj dataObj = data.obj;
            // A successful response with a null obj changes nothing on the activity.
            if (dataObj != null) {
                SubmitNewCrownActivity.drugInfo = dataObj.novelCoronavirusUseDrugPicUrl;
                SubmitNewCrownActivity.agreementUrl = dataObj.novelCoronavirusInformedConsentH5;
                ArrayList<NucleinParamsRes.DrugDemand> drugDemandDeList = dataObj.drugDemandList;
                if (drugDemandDeList != null) {
                    // Clearing first makes a repeated callback replace the list instead of
                    // appending to it; a null list from the server keeps whatever the activity
                    // already held.
                    SubmitNewCrownActivity.drugDemands.clear();
                    SubmitNewCrownActivity.drugDemands.addAll(drugDemandDeList);
                    SubmitNewCrownActivity.drugDemandAdapter.notifyDataSetChanged();
                }
                ArrayList<NucleinParamsRes.HighRisk> highRiskDeList = dataObj.highRiskElementList;
                if (highRiskDeList != null) {
                    SubmitNewCrownActivity.highRisks.clear();
                    SubmitNewCrownActivity.highRisks.addAll(highRiskDeList);
                    SubmitNewCrownActivity.highRiskAdapter.notifyDataSetChanged();
                }
                String novelCoronavirusShowReminderMessage = dataObj.novelCoronavirusShowReminderMessage;
                // A null or empty reminder keeps the text already shown in tipsText.
                if (!TextUtils.isEmpty(novelCoronavirusShowReminderMessage)) {
                    SubmitNewCrownActivity.tipsText.setText(novelCoronavirusShowReminderMessage + "");
                }
                // Selections are restored only in edit mode; selectedHighRisks and
                // selectedDrugDemands are added to here without being cleared first.
                if (SubmitNewCrownActivity.existingInfo != null) {
                    // 回显高危因素
                    String existingHighRisk = SubmitNewCrownActivity.existingInfo.highRiskElementId;
                    if (!TextUtils.isEmpty(existingHighRisk)) {
                        // Example: highRiskElementId "3,7" splits into "3" and "7"; each id is
                        // compared with every loaded HighRisk, each match is added to
                        // selectedHighRisks, and ids with no match are skipped.
                        String[] existingHighRisks = existingHighRisk.split(",");
                        for (int i = 0; i < existingHighRisks.length; i++) {
                            String id = existingHighRisks[i];
                            for (int j = 0; j < SubmitNewCrownActivity.highRisks.size(); j++) {
                                NucleinParamsRes.HighRisk highRisk = SubmitNewCrownActivity.highRisks.get(j);
                                if (TextUtils.equals(id, highRisk.id)) {
                                    // 该高危因素已选中
                                    SubmitNewCrownActivity.selectedHighRisks.add(highRisk);
                                }
                            }
                        }
                        // The adapter gets the selected list once, after every saved id has been
                        // matched.
                        SubmitNewCrownActivity.highRiskAdapter.setHighRisks(SubmitNewCrownActivity.selectedHighRisks);
                    }
                    // 回显用药需求
                    String existingDrugDemand = SubmitNewCrownActivity.existingInfo.drugDemandId;
                    if (!TextUtils.isEmpty(existingDrugDemand)) {
                        String[] existingDrugDemands = existingDrugDemand.split(",");
                        for (int i = 0; i < existingDrugDemands.length; i++) {
                            String id = existingDrugDemands[i];
                            for (int j = 0; j < SubmitNewCrownActivity.drugDemands.size(); j++) {
                                NucleinParamsRes.DrugDemand drugDemand = SubmitNewCrownActivity.drugDemands.get(j);
                                if (TextUtils.equals(id, drugDemand.id)) {
                                    // 该用药需求已选中
                                    SubmitNewCrownActivity.selectedDrugDemands.add(drugDemand);
                                    // 判断是否含有其他
                                    if (TextUtils.equals("1", drugDemand.isSpecial)) {
                                        // 含有其他，显示，并回显文字
                                        SubmitNewCrownActivity.otherDrugInput.setVisibility(View.VISIBLE);
                                        String drugDemandName = SubmitNewCrownActivity.existingInfo.drugDemandName;
                                        if (!TextUtils.isEmpty(drugDemandName)) {
                                            // Only a split into exactly two parts is used, so a
                                            // name without "其他", with it twice, or ending with it
                                            // leaves the input empty; "其他" at the start still
                                            // gives two parts.
                                            String[] split = drugDemandName.split("其他");
                                            if (split != null && split.length == 2) {
                                                String otherText = split[1];
                                                // Example: a saved name "A,其他,B" gives split[1]
                                                // ",B"; the leading comma is dropped and "B" is
                                                // written into the input.
                                                if (otherText.startsWith(",")) {
                                                    SubmitNewCrownActivity.otherDrugInput.setText(otherText.substring(1));
                                                } else {
                                                    SubmitNewCrownActivity.otherDrugInput.setText(otherText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Handed to the adapter after all ids are processed, the same way as the
                        // high-risk selection above.
                        SubmitNewCrownActivity.drugDemandAdapter.setDemands(SubmitNewCrownActivity.selectedDrugDemands);
                    }
                }
            }
        } else {
            // When succ is false only the server message is shown, and no list or field of the
            // activity is touched.
            ToastUtil.showToast(data.msg);
        }
    }

    @Override
    public void onError(String msg) {
        // Request errors only show the message; lists, adapters and selections keep their previous
        // contents.
        ToastUtil.showToast(msg);
    }
}
