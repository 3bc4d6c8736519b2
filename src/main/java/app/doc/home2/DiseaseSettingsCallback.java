package app.doc.home2;

import app.nurse.request.EpidemicInfoRequest;
import app.util.ToastUtil;
import dranodor.net.res.nurse.DiseaseControllerRes;

/** Keeps the epidemic settings of the home page, which its disease and vaccine entries read. */
class DiseaseSettingsCallback implements EpidemicInfoRequest.ResultListener {
    final DocHomeFragment2 owner;

    DiseaseSettingsCallback(DocHomeFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        DiseaseControllerRes res = (DiseaseControllerRes) data;
        if (res.code == 0) {
            owner.diseaseRes = res.obj;
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showToast(msg);
    }
}
