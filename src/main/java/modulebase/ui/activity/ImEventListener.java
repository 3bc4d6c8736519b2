/*
 * Reacts to Tencent IM kit events for the whole app. A forced offline shows a toast and opens the
 * class mapped to "MainActivity" with extra "1". An expired user signature posts ImReloginEvent on
 * the default EventBus.
 */
package modulebase.ui.activity;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import app.util.IntentUtil;
import app.util.ToastUtil;
import modulebase.ui.event.ImReloginEvent;

import org.greenrobot.eventbus.EventBus;

final class ImEventListener extends IMEventListener {
    @Override
    public void onForceOffline() {
        ToastUtil.showToast("腾讯IM断开链接，请重新登录");
        Class<?> mainClass = AppApplication.instance.getActivityClass("MainActivity");
        IntentUtil.startActivity(mainClass, "1");
    }

    @Override
    public void onUserSigExpired() {
        EventBus.getDefault().post(new ImReloginEvent());
    }

}
