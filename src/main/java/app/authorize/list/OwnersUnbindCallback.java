package app.authorize.list;

import com.elvitec.pat.mhealthcare.ui.bean.MyRefreshBean;

import modulebase.net.res.authorize.SearchPersonRes;

import app.device.net.grant.GrantStopRequest;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * GrantStopListener implementation that handles the result of a disassociate
 * request in the owners tab. Closes the loading dialog, shows a toast, and
 * fires a MyRefreshBean EventBus event on success.
 */
class OwnersUnbindCallback implements GrantStopRequest.GrantStopListener {
    /**
     * The fragment is reached through this handler's load callback.
     */
    final OwnersRowHandler rowHandler;

    OwnersUnbindCallback(OwnersRowHandler rowHandler) {
        this.rowHandler = rowHandler;
    }

    @Override
    public void onSuccess(Object o) {
        // Both outcomes close the loading dialog that OwnersRowHandler.onDisassociate opened.
        rowHandler.callback.fragment.dismissLoading();
        SearchPersonRes res = (SearchPersonRes) o;
        // The message is shown for any code. Only code 0 sends MyRefreshBean, which makes both
        // fragments reload.
        ToastUtil.showToast(res.getMsg());
        if (res.getCode() == 0) {
            EventBus.getDefault().post(new MyRefreshBean());
        }
    }

    @Override
    public void onError(String s) {
        rowHandler.callback.fragment.dismissLoading();
        ToastUtil.showToast(s);
    }
}
