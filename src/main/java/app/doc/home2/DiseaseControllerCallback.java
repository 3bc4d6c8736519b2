/*
 * Applies epidemic-related settings to DocHomeFragment. On code 0 it stores obj as
 * owner.diseaseInfo and toggles three home icons independently, each visible only when its switch
 * is exactly "1". The consultation and epidemic icons also load their pictures from consultPic and
 * epidemicPic. The nucleic-acid icon only changes visibility. Other codes and errors show a toast.
 */
package app.doc.home2;

import android.text.TextUtils;
import android.view.View;

import dranodor.net.res.nurse.DiseaseControllerRes;

import app.res9.DrawableIds;
import app.nurse.request.EpidemicInfoRequest;

import app.util.ToastUtil;
import app.image.ImageLoader2;

class DiseaseControllerCallback implements EpidemicInfoRequest.ResultListener {
    final DocHomeFragment owner;

    DiseaseControllerCallback(DocHomeFragment docHomeFragment) {
        this.owner = docHomeFragment;
    }

    @Override
    public void onSuccess(Object data) {
        DiseaseControllerRes diseaseControllerRes = (DiseaseControllerRes) data;
        if (diseaseControllerRes.code == 0) {
            // diseaseInfo is replaced on each code-0 response and left as it was on failure.
            owner.diseaseInfo = diseaseControllerRes.obj;
            if (TextUtils.equals("1", owner.diseaseInfo.consultSwitch)) {
                // 会诊开关
                owner.heartConsultIcon.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(owner.context, owner.diseaseInfo.consultPic, DrawableIds.ic_launcher, owner.heartConsultIcon);
            } else {
                owner.heartConsultIcon.setVisibility(View.GONE);
            }
            if (TextUtils.equals("1", owner.diseaseInfo.epidemicSwitch)) {// 疫情防控开关
                owner.vaccineIcon.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(owner.context, owner.diseaseInfo.epidemicPic, DrawableIds.ic_launcher, owner.vaccineIcon);
            } else {
                owner.vaccineIcon.setVisibility(View.GONE);
            }
            // Any value other than "1", including "0" or null, hides this icon.
            if (TextUtils.equals("1", owner.diseaseInfo.nucleicAcidTestingAppointmentSwitch)) { // 核酸预约开关
                owner.diseaseIcon.setVisibility(View.VISIBLE);
            } else {
                owner.diseaseIcon.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showToast(diseaseControllerRes.msg);
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showToast(msg);
    }
}
