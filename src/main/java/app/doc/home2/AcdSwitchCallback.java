/*
 * Shows or hides the owning DocHomeFragment's check-in icon from the server's acdSwitch flag, and
 * loads the icon image from acdUrl when it is shown. A non-zero response code and any request
 * error are both shown as a toast with the returned message.
 */
package app.doc.home2;

import android.text.TextUtils;
import android.view.View;

import dranodor.net.res.nurse.DiseaseQsSwitchRes;

import app.res9.DrawableIds;
import app.nurse.request.PneumoniaSwitchRequest;

import app.util.ToastUtil;
import app.image.ImageLoader2;

//开关状态回调
class AcdSwitchCallback implements PneumoniaSwitchRequest.ResultListener {
    final DocHomeFragment owner;

    AcdSwitchCallback(DocHomeFragment docHomeFragment) {

        this.owner = docHomeFragment;
    }

    @Override
    public void onSuccess(Object data) {
        DiseaseQsSwitchRes diseaseQsSwitchRes = (DiseaseQsSwitchRes) data;
        if (diseaseQsSwitchRes.code == 0) {
            DiseaseQsSwitchRes.SwitchObj  obj = diseaseQsSwitchRes.obj;
            // Only the exact string "0" hides the icon. Any other value, including null, makes it
            // visible and loads acdUrl into it.
            if (TextUtils.equals("0", obj.acdSwitch)) {
                owner.checkInIcon.setVisibility(View.GONE);
            } else {
                owner.checkInIcon.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(owner.context, obj.acdUrl, DrawableIds.ic_launcher, owner.checkInIcon);
            }
        } else {
            ToastUtil.showToast(diseaseQsSwitchRes.msg);
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showToast(msg);
    }
}
