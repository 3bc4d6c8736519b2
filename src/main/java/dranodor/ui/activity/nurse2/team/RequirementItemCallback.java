/*
 * Reacts to taps on a team requirement row. A service tap copies the row's patients, service
 * details, payment figures, delivery choice, images and selected consumables into the activity's
 * shared order bean, then opens EditInfosActivity3 with it and "2". An action tap stores the row
 * on the activity and opens a delete confirmation dialog whose callback is the activity.
 */
package dranodor.ui.activity.nurse2.team;

import android.text.TextUtils;
import android.view.Gravity;

import com.google.gson.Gson;

import java.util.ArrayList;

import dranodor.net.res.nurse.GetToolsRes;
import dranodor.net.res.nurse.NurseServiceTypeRes;
import dranodor.net.res.nurse.PersonRes;
import dranodor.net.res.nurse2.GetTeamRequirementListRes;
import dranodor.ui.view.nurse2.DeleteConfirmDialog;

import app.nurse.adapter2.TeamRequirementAdapter;
import app.util.IntentUtil;
import app.util.Logger;

class RequirementItemCallback implements TeamRequirementAdapter.TeamServiceClickListener {
    final TeamRequirementListActivity2 activity;

    RequirementItemCallback(TeamRequirementListActivity2 teamRequirementListActivity2) {
        this.activity = teamRequirementListActivity2;
    }


    @Override
    public void onServiceClick(int position, GetTeamRequirementListRes.ServiceDetailsObj obj) {
        Gson gson = new Gson();
        Logger.logWithTag("patientInfos ", gson.toJson(obj));
        ArrayList<PersonRes.PersonDetails> patientInfos = obj.patientList;

        activity.bean.patients = patientInfos;
        NurseServiceTypeRes.AllService.ServiceDetails itemInfo = obj.classificationDetailVo;
        activity.bean.organizationService = true; // 机构服务
        activity.bean.serviceId = itemInfo.getId();
        // The count is fixed at "1" for every service opened from a row.
        activity.bean.serviceCount = "1";
        activity.bean.diseaseDesc = obj.diseaseDesc;

        activity.bean.serviceName = itemInfo.getServiceName(); // 服务名称
        // The price string must be numeric: parseDouble throws NumberFormatException on other text
        // and NullPointerException on null.
        activity.bean.servicePrice = Double.parseDouble(itemInfo.getServicePrice()); // 服务单价
        activity.bean.distanceFlag = itemInfo.distanceFlag;
        activity.bean.serviceName = itemInfo.getServiceName();    // 服务名称
        activity.bean.serviceId = itemInfo.getId();    // 服务ID
        activity.bean.uploadFileDesc = itemInfo.getUploadFileDesc();   // 资料上传描述
        activity.bean.fileFlag = itemInfo.isFileFlag(); // 资料上传标志

        // Each payment figure is divided by 100 as a double, so 2550 becomes 25.5.
        activity.bean.deductionAmount = obj.payInfo.deductionAmount / 100d;// 优惠金额
        activity.bean.sampleDeliveryFee = obj.payInfo.sampleDeliveryFee / 100d;// 快递费
        activity.bean.actuallyAmount = obj.payInfo.actuallyAmount / 100d;// 实付金额
        activity.bean.consumeFee = obj.payInfo.consumeFee / 100d;// 耗材费
        activity.bean.organizationServiceId = obj.organizationServiceId; // 机构主键

        // Delivery counts as chosen only when the option is both shown and selected; if either is
        // false, the value is 0.
        if (obj.sampleDeliveryInfo.show && obj.sampleDeliveryInfo.selected) {
            activity.bean.sampleDelivery = 1;
        } else {
            activity.bean.sampleDelivery = 0; // 送样
        }

        ArrayList<String> uploadImages = obj.imageUrls;
        if (uploadImages != null) {
            // Joins the URLs with commas and no trailing separator, so a, b becomes "a,b". An
            // empty list sets imageUrls to "", and a null list leaves it unchanged.
            String resultUrl = "";
            for (String imageUrl : uploadImages) {
                if (TextUtils.isEmpty(resultUrl)) {
                    resultUrl = imageUrl;
                } else {
                    resultUrl += "," + imageUrl;
                }
            }
            activity.bean.imageUrls = resultUrl;
        }

        ArrayList<GetToolsRes.ToolsDetails> toolsList = obj.optionConsumablesList;
        if (toolsList != null) {
            // Only selected consumables are joined: ids 7 and 9 selected give "7,9" with flag "1",
            // and none selected gives "" with flag "0".
            String choosedTools = "";
            for (GetToolsRes.ToolsDetails toolsDetails : toolsList) {
                if (toolsDetails.isSelected()) {
                    if (TextUtils.isEmpty(choosedTools)) {
                        choosedTools = toolsDetails.getId();
                    } else {
                        choosedTools += "," + toolsDetails.getId();
                    }
                }
            }
            if (TextUtils.isEmpty(choosedTools)) {
                activity.bean.consumableIds = "";
                activity.bean.consumablesFlag = "0";
            } else {
                activity.bean.consumableIds = choosedTools;
                activity.bean.consumablesFlag = "1";
            }
        } else {
            // A null list sets the flag to "0" but leaves consumableIds as it already was on the
            // bean.
            activity.bean.consumablesFlag = "0";
        }

        
        IntentUtil.startActivityWithBundle(EditInfosActivity3.class, activity.bean, "2");
    }

    @Override
    public void onServiceAction(int position, GetTeamRequirementListRes.ServiceDetailsObj item) {
        // Kept on the activity, which is also the dialog's callback, so the row can be found there
        // once the user confirms.
        activity.serviceObj = item;
        DeleteConfirmDialog confirmDialog = new DeleteConfirmDialog(activity);
        confirmDialog.setCallback(activity);
        confirmDialog.setMessage("确定删除此项服务吗？");
        confirmDialog.setSignedOutRequestCode();
        confirmDialog.show(Gravity.CENTER);
    }



}
