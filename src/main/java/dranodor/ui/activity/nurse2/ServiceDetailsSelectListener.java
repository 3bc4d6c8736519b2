/*
 * Opens ServiceDetailsActivity2 for a tapped service and, when the activity has order data,
 * prefills that data from the team requirement. It scans every detail of every service for one
 * whose classification id equals the tapped service's id. A match copies its patients, image urls,
 * disease description, and consumable ids into orderListData, and no match clears those four
 * fields. The order data is then attached to the tapped service, which is passed as the extra.
 */
package dranodor.ui.activity.nurse2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import app.util.IntentUtil;
import dranodor.net.res.nurse.GetToolsRes;
import dranodor.net.res.nurse.NurseServiceTypeRes;
import dranodor.net.res.nurse2.GetTeamRequirementListRes;
import app.nurse.adapter2.ServiceAdapter;

class ServiceDetailsSelectListener implements ServiceAdapter.OnItemClickListener {
    final ChooseNurseServiceActivity2 activity;

    ServiceDetailsSelectListener(ChooseNurseServiceActivity2 chooseNurseServiceActivity2) {
        this.activity = chooseNurseServiceActivity2;
    }

    @Override
    public void onItemClick(int position, Object obj) {
        NurseServiceTypeRes.AllService.ServiceDetails serviceDetails = (NurseServiceTypeRes.AllService.ServiceDetails) obj;
        // Without order data, this method sets no orderListEvent on the service.
        if (this.activity.orderListData != null) {
            // When the team requirement is not flagged as existing, orderListData is attached as
            // it is.
            if (this.activity.teamRequirement.exist) {
                ArrayList<GetTeamRequirementListRes.ServiceObj> serviceList = this.activity.teamRequirement.serviceList;
                // A null service list leaves orderListData untouched. An empty list clears the
                // four fields, because found stays false.
                if (serviceList != null) {
                    Iterator<GetTeamRequirementListRes.ServiceObj> it = serviceList.iterator();
                    boolean found = false;
                    while (true) {
                        if (!(it.hasNext())) {
                            break;
                        }
                        ArrayList<GetTeamRequirementListRes.ServiceDetailsObj> detailList = it.next().serviceDetailList;
                        Iterator<GetTeamRequirementListRes.ServiceDetailsObj> it2 = detailList.iterator();
                        while (true) {
                            if (it2.hasNext()) {
                                GetTeamRequirementListRes.ServiceDetailsObj next = it2.next();
                                NurseServiceTypeRes.AllService.ServiceDetails serviceDetails2 = next.classificationDetailVo;
                                // TextUtils.equals compares null-safely, so two null ids count as
                                // equal.
                                if (TextUtils.equals(serviceDetails.getId(), serviceDetails2.getId())) {
                                    // The list is assigned by reference, so orderListData and the
                                    // team requirement share the same list object.
                                    this.activity.orderListData.patientList = next.patientList;
                                    ArrayList<String> imageUrls = next.imageUrls;
                                    // Joins the urls with commas, so [a, b, c] gives "a,b,c".
                                    // Leading empty entries drop out because the join restarts
                                    // while urls is empty. A null or empty list clears
                                    // imageUrls.
                                    if (imageUrls != null && imageUrls.size() > 0) {
                                        String urls = "";
                                        for (int i = 0; i < imageUrls.size(); i++) {
                                            if (TextUtils.isEmpty(urls)) {
                                                urls = imageUrls.get(i);
                                            } else {
                                                urls = urls + "," + imageUrls.get(i);
                                            }
                                        }
                                        this.activity.orderListData.imageUrls = urls;
                                    } else {
                                        this.activity.orderListData.imageUrls = "";
                                    }
                                    // The disease description is copied as it is, null included.
                                    this.activity.orderListData.diseaseDesc = next.diseaseDesc;
                                    ArrayList<GetToolsRes.ToolsDetails> consumablesList = next.optionConsumablesList;
                                    // The same comma join is applied to the consumable ids. A null
                                    // or empty list clears the consumables.
                                    if (consumablesList != null && consumablesList.size() > 0) {
                                        String consumableIds = "";
                                        for (int i = 0; i < consumablesList.size(); i++) {
                                            if (TextUtils.isEmpty(consumableIds)) {
                                                consumableIds = consumablesList.get(i).getId();
                                            } else {
                                                consumableIds = consumableIds + "," + consumablesList.get(i).getId();
                                            }
                                        }
                                        this.activity.orderListData.consumables = consumableIds;
                                    } else {
                                        this.activity.orderListData.consumables = "";
                                    }
                                    found = true;
                                    // This break leaves only the inner loop. The outer loop keeps
                                    // scanning the remaining services, so a match in a later
                                    // service overwrites these fields, e.g. matches in services 1
                                    // and 3 leave the values from service 3.
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    // found stays false when no detail matched, including when every service has
                    // an empty detail list.
                    if (!found) {
                        this.activity.orderListData.consumables = "";
                        this.activity.orderListData.diseaseDesc = "";
                        this.activity.orderListData.patientList = null;
                        this.activity.orderListData.imageUrls = "";
                    }
                }
            }
            // Attaching here covers both the prefilled and the unchanged order data.
            serviceDetails.orderListEvent = this.activity.orderListData;
        }
        // The launch happens in every case, with the tapped service as the bundle payload.
        IntentUtil.startActivityWithBundle(ServiceDetailsActivity2.class, serviceDetails);
    }
}
