/*
 * Handles the reply to saving a blood-sugar mark. On code 0 it finishes AddMarkActivity and posts
 * a MyRefreshBean on EventBus, so subscribed screens can reload. Other codes and errors leave the
 * screen open and toast the message.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import app.device.api.BloodSugarMarkRequest;
import app.util.ToastUtil;

import com.elvitec.pat.mhealthcare.net.res.BloodSugarMarkRes;
import com.elvitec.pat.mhealthcare.ui.bean.MyRefreshBean;

import org.greenrobot.eventbus.EventBus;

class MarkSaveCallback implements BloodSugarMarkRequest.BloodSugarMarkListener {
    final AddMarkActivity activity;

    MarkSaveCallback(AddMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.dismissLoading();
        BloodSugarMarkRes res = (BloodSugarMarkRes) obj;
        if (res.code == 0) {
            activity.finish();
            EventBus.getDefault().post(new MyRefreshBean());
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
