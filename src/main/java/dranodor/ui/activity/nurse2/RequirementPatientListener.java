/*
 * Turns a tapped requirement row into an order draft. It copies patient, welfare, service, fee,
 * sample-delivery, image and consumable data from the row's PatientInfos and ServiceDetails into
 * the activity's shared orderInfo, then opens EditInfosActivity2 with that object and the literal
 * "2". The other handler only stores the row's PatientInfos on the activity before opening a
 * DeleteConfirmDialog with the signed-out request code. Fields that a branch skips are not cleared
 * here, so orderInfo keeps whatever they held before.
 */
package dranodor.ui.activity.nurse2;

import android.text.TextUtils;
import android.view.Gravity;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.nurse.adapter2.RequirementAdapter;
import app.util.IntentUtil;
import app.util.Logger;
import dranodor.net.res.nurse.GetToolsRes;
import dranodor.net.res.nurse.NurseServiceTypeRes;
import dranodor.net.res.nurse.PersonRes;
import dranodor.net.res.nurse2.GetRequirementListRes;
import dranodor.ui.view.nurse2.DeleteConfirmDialog;

class RequirementPatientListener implements RequirementAdapter.OnRequirementListener {


    final RequirementListActivity2 activity;

    RequirementPatientListener(RequirementListActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onRequirementDetailSelected(int layoutIndex, GetRequirementListRes.PatientInfos patientInfos, NurseServiceTypeRes.AllService.ServiceDetails serviceDetails) {
        Logger.logWithTag("patientInfos ", new Gson().toJson(patientInfos));
        // homePatient is used directly, so each row must carry a patient.
        PersonRes.PersonDetails pDetails = patientInfos.homePatient;
        int age = pDetails.getAge();
        String name = pDetails.getName();
        String sex = pDetails.getSex();
        String category = pDetails.getDictionariesName();
        // Same sex mapping as the person list: "1" gives 男, anything else 女.
        String sexLabel = TextUtils.equals("1", sex) ? "男" : "女";
        String patientId = pDetails.getId();
        String phone = pDetails.getPhone();
        activity.orderInfo.setPatientId(patientId);
        activity.orderInfo.patientName = name;
        activity.orderInfo.patientSex = sexLabel;
        activity.orderInfo.patientAge = age + "";
        activity.orderInfo.patientCategory = category;
        activity.orderInfo.patientPhone = phone;
        GetRequirementListRes.EnjoyOldHealthInfo welfareInfo = patientInfos.welfareInfo;
        // Without welfare info, the welfare count and status keep their earlier values.
        if (welfareInfo != null) {
            activity.orderInfo.welfareSurplus = welfareInfo.surplusNumber;
            // The boolean flag is stored as the string "1" or "0".
            if (welfareInfo.flag) {
                activity.orderInfo.welfareStatus = "1";
            } else {
                activity.orderInfo.welfareStatus = "0";
            }
        }
        activity.orderInfo.patientSelected = true;
        activity.orderInfo.serviceId = serviceDetails.getId();
        activity.orderInfo.orderType = "1";
        activity.orderInfo.diseaseDesc = patientInfos.diseaseDesc;
        activity.orderInfo.serviceName = serviceDetails.getServiceName();
        // The price arrives as text; null or non-numeric text throws here.
        activity.orderInfo.servicePrice = Double.parseDouble(serviceDetails.getServicePrice());
        activity.orderInfo.distanceFlag = serviceDetails.distanceFlag;
        activity.orderInfo.serviceName = serviceDetails.getServiceName();
        activity.orderInfo.serviceDetailId = serviceDetails.getId();
        activity.orderInfo.uploadFileDesc = serviceDetails.getUploadFileDesc();
        activity.orderInfo.fileFlag = serviceDetails.isFileFlag();
        // Fee amounts are divided by 100.0 into doubles, so 1250 becomes 12.5; payInfo must not be
        // null.
        activity.orderInfo.deductionAmount = patientInfos.payInfo.deductionAmount / 100.0d;
        activity.orderInfo.sampleDeliveryFee = patientInfos.payInfo.sampleDeliveryFee / 100.0d;
        activity.orderInfo.actuallyAmount = patientInfos.payInfo.actuallyAmount / 100.0d;
        activity.orderInfo.consumeFee = patientInfos.payInfo.consumeFee / 100.0d;
        activity.orderInfo.userServiceId = patientInfos.userServiceId;
        GetRequirementListRes.DeliveryEntity deliveryEntity = patientInfos.sampleDeliveryInfo;
        // Delivery is flagged 1 only when the option is both shown and selected;
        // sampleDeliveryInfo must not be null.
        if (deliveryEntity.show && deliveryEntity.selected) {
            activity.orderInfo.sampleDeliveryFlag = 1;
        } else {
            activity.orderInfo.sampleDeliveryFlag = 0;
        }
        ArrayList<String> imageUrls = patientInfos.imageUrls;
        String images4Upload = "";
        if (imageUrls != null) {
            // The URLs are joined with commas and no spaces, so ["a", "b"] gives "a,b" and an
            // empty list stores an empty string.
            for (String image : imageUrls) {
                if (TextUtils.isEmpty(images4Upload)) {
                    images4Upload = image;
                } else {
                    images4Upload += "," + image;
                }
            }
            activity.orderInfo.imageUrls = images4Upload;
        }
        ArrayList<GetToolsRes.ToolsDetails> toolsDetails = patientInfos.optionConsumablesList;
        if (toolsDetails != null) {
            String tools4Upload = "";
            // Only selected tools add their ids, joined the same way.
            for (GetToolsRes.ToolsDetails tool : toolsDetails) {
                if (tool.isSelected()) {
                    if (TextUtils.isEmpty(tools4Upload)) {
                        tools4Upload = tool.getId();
                    } else {
                        tools4Upload += "," + tool.getId();
                    }
                }
            }
            // toolIds is written in both branches; the flag is "1" only when at least one tool was
            // selected.
            if (TextUtils.isEmpty(tools4Upload)) {
                activity.orderInfo.toolIds = tools4Upload;
                activity.orderInfo.toolsFlag = "0";
            } else {
                activity.orderInfo.toolIds = tools4Upload;
                activity.orderInfo.toolsFlag = "1";
            }
        } else {
            // With no consumables list, toolIds keeps its previous value and only the flag is set
            // to "0".
            activity.orderInfo.toolsFlag = "0";
        }

        // 跳转到创建订单页面
        IntentUtil.startActivityWithBundle(EditInfosActivity2.class, activity.orderInfo, "2");
    }

    @Override
    public void onRequirementSelected(int clockIndex, GetRequirementListRes.PatientInfos patientInfos) {
        // 先选人
        activity.patientInfos = patientInfos;
        // 显示对话框
        DeleteConfirmDialog dialog = new DeleteConfirmDialog(activity);
        dialog.setActivity(activity);
        dialog.setMessage("确定删除此就诊人吗？");
        // This dialog gets the signed-out request code before it is shown.
        dialog.setSignedOutRequestCode();
        dialog.show(Gravity.CENTER);
    }
}
