/*
 * Handles the register-tips response for check-in on DocHomeFragment, using the future part of the
 * result. The loading indicator is dismissed before anything else on both paths. On code 0 it
 * either opens a registration page with type "3" or explains why booking is closed. Code 88888888
 * raises a one-time SystemUpgradePopup. Any other code, or a request error, is shown as a toast.
 */
package app.doc.home2;

import android.view.Gravity;

import app.advice.RegisterTipsTask;

import app.util.IntentUtil;
import app.util.ToastUtil;

import modulebase.ui.view.popup.SystemUpgradePopup;

import dranodor.net.res.advice.RegisterTipsRes;
import dranodor.ui.activity.nurse.CheckInQsActivity;

class CheckInTipsCallback implements RegisterTipsTask.RegisterTipsListener {
    final DocHomeFragment owner;

    CheckInTipsCallback(DocHomeFragment docHomeFragment) {
        this.owner = docHomeFragment;
    }

    @Override
    public void onSuccess(Object data) {
        owner.dismissLoading();
        RegisterTipsRes registerTipsRes = (RegisterTipsRes) data;
        if (registerTipsRes.getCode() == 0) {
            RegisterTipsRes.TipsRes future = registerTipsRes.getObj().future;
            // When not available, only unavailableMsg is shown and no page opens.
            if (future.availabe) {
                //可以预约
                if (future.bookAcdSwitch) {
                    //是否可预约登记
                    IntentUtil.startActivity(CheckInQsActivity.class, "3", future.reminder + "\n" + future.bookReminder);
                } else {
                    // The activity is looked up by name through the application. Its extras are
                    // "3" and the two reminder texts joined by a newline.
                    IntentUtil.startActivity(owner.application.getActivityClass("HospitaOptionlActivity"), "3", future.reminder + "\n" + future.bookReminder);
                }
            } else {
                //不可预约
                ToastUtil.showToast(future.unavailableMsg);
            }
        } else if (registerTipsRes.getCode() == 88888888) {
            //弹窗
            if (owner.moduleView == null) {
                // Guarded by the null check above, so at most one popup is created per owner while
                // moduleView stays set.
                owner.moduleView = new SystemUpgradePopup(owner.application.getTopActivity());
                owner.moduleView.setTips(registerTipsRes.getMsg());
                owner.moduleView.show(Gravity.CENTER);
            }
        } else {
            ToastUtil.showToast(registerTipsRes.getMsg());
        }


    }

    @Override
    public void onError(String msg) {
        owner.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
