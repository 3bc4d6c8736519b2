/*
 * Handles the push-status update reply for PatMessageDetailsActivity. It closes the loading
 * dialog. On code 0 it posts a MessageEvent on EventBus, which ServiceDetailsActivity, for one,
 * answers by finishing. Otherwise it shows the returned message or error as a toast.
 */
package dranodor.ui.activity.nurse;

import android.util.Log;

import app.nurse.request.PatMessageDetailsPresenter;
import consult.event.MessageEvent;
import app.util.ToastUtil;

import dranodor.net.res.nurse.PatMessageDetailsRes;

import org.greenrobot.eventbus.EventBus;

class PushUpdateCallback implements PatMessageDetailsPresenter.PatMessageDetailsListener {
    final PatMessageDetailsActivity activity;

    @Override
    public void onSuccess(Object o) {
        activity.dismissLoading();
        PatMessageDetailsRes res = (PatMessageDetailsRes) o;
        if (res.getCode() == 0) {
            Log.e("res ,", res.toString());
            /*
             * 发送消息更新事件
             * */
            EventBus.getDefault().post(new MessageEvent());
        } else {
            ToastUtil.showToast(res.getMsg());
        }
    }

    @Override
    public void onError(String s) {
        activity.dismissLoading();
        ToastUtil.showToast(s);
    }

    PushUpdateCallback(PatMessageDetailsActivity patMessDetActvt) {
        activity = patMessDetActvt;
    }
}
