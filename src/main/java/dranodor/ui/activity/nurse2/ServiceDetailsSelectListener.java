package dranodor.ui.activity.nurse2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import app.util.IntentUtil;
import dranodor.net.res.nurse.GetToolsRes;
import dranodor.net.res.nurse.NurseServiceTypeRes;
import dranodor.net.res.nurse2.GetTeamRequirementListRes;
import app.nurse.adapter2.ServiceAdapter;

/**
 * Opens the detail screen for the tapped service, carrying over what the team requirement already
 * holds for that service.
 */
class ServiceDetailsSelectListener implements ServiceAdapter.OnItemClickListener {
    final ChooseNurseServiceActivity2 activity;

    ServiceDetailsSelectListener(ChooseNurseServiceActivity2 chooseNurseServiceActivity2) {
        this.activity = chooseNurseServiceActivity2;
    }

    @Override
    public void onItemClick(int position, Object obj) {
        NurseServiceTypeRes.AllService.ServiceDetails serviceDetails = (NurseServiceTypeRes.AllService.ServiceDetails) obj;
        // Without order data, the detail screen opens with no order data attached.
        if (this.activity.orderListData != null) {
            // When the team requirement does not exist, orderListData is attached exactly as
            // earlier taps left it.
            if (this.activity.teamRequirement.exist) {
                ArrayList<GetTeamRequirementListRes.ServiceObj> arrayList = this.activity.teamRequirement.serviceList;
                if (arrayList != null) {
                    Iterator<GetTeamRequirementListRes.ServiceObj> it = arrayList.iterator();
                    boolean z = false;
                    // Looks in every group for a detail whose id equals the tapped id. A match
                    // ends only the inner loop; later groups are still scanned, and another match
                    // overwrites the copied fields.
                    while (true) {
                        if (!(it.hasNext())) {
                            break;
                        }
                        ArrayList<GetTeamRequirementListRes.ServiceDetailsObj> arrayList2 = it.next().serviceDetailList;
                        Iterator<GetTeamRequirementListRes.ServiceDetailsObj> it2 = arrayList2.iterator();
                        while (true) {
                            if (it2.hasNext()) {
                                GetTeamRequirementListRes.ServiceDetailsObj next = it2.next();
                                NurseServiceTypeRes.AllService.ServiceDetails serviceDetails2 = next.classificationDetailVo;
                                if (TextUtils.equals(serviceDetails.getId(), serviceDetails2.getId())) {
                                    this.activity.orderListData.patientList = next.patientList;
                                    ArrayList<String> arrayList3 = next.imageUrls;
                                    // Joins the urls with commas, so [a, b, c] gives "a,b,c".
                                    // Leading empty entries drop out because the join restarts
                                    // while str is empty. A null or empty list clears
                                    // imageUrls.
                                    if (arrayList3 != null && arrayList3.size() > 0) {
                                        String str = "";
                                        for (int i = 0; i < arrayList3.size(); i++) {
                                            if (TextUtils.isEmpty(str)) {
                                                str = arrayList3.get(i);
                                            } else {
                                                str = str + "," + arrayList3.get(i);
                                            }
                                        }
                                        this.activity.orderListData.imageUrls = str;
                                    } else {
                                        this.activity.orderListData.imageUrls = "";
                                    }
                                    this.activity.orderListData.diseaseDesc = next.diseaseDesc;
                                    ArrayList<GetToolsRes.ToolsDetails> arrayList4 = next.optionConsumablesList;
                                    // The same comma join is applied to the consumable ids. A null
                                    // or empty list clears the consumables.
                                    if (arrayList4 != null && arrayList4.size() > 0) {
                                        String str2 = "";
                                        for (int i2 = 0; i2 < arrayList4.size(); i2++) {
                                            if (TextUtils.isEmpty(str2)) {
                                                str2 = arrayList4.get(i2).getId();
                                            } else {
                                                str2 = str2 + "," + arrayList4.get(i2).getId();
                                            }
                                        }
                                        this.activity.orderListData.consumables = str2;
                                    } else {
                                        this.activity.orderListData.consumables = "";
                                    }
                                    z = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    // When no detail matches, the fields are reset so values from a previously
                    // tapped service are not carried over.
                    if (!z) {
                        this.activity.orderListData.consumables = "";
                        this.activity.orderListData.diseaseDesc = "";
                        this.activity.orderListData.patientList = null;
                        this.activity.orderListData.imageUrls = "";
                    }
                }
            }
            // Attached before launch so the detail screen receives the current order data.
            serviceDetails.orderListEvent = this.activity.orderListData;
        }
        IntentUtil.startActivityWithBundle(ServiceDetailsActivity2.class, serviceDetails);
    }
}
