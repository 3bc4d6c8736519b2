package app.authorize.list;

import com.elvitec.pat.mhealthcare.ui.bean.MyRefreshBean;

import modulebase.net.res.authorize.SearchPersonRes;

import app.device.net.grant.GrantStopRequest;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * GrantStopListener implementation for the mine-tab unbind action. Receives the
 * {@code SearchPersonRes} result of revoking a grant, dismisses the loading dialog,
 * shows the toast, and fires {@code MyRefreshBean} on success so the list refreshes.
 */
class MineUnbindCallback implements GrantStopRequest.GrantStopListener {
    /**
     * The fragment is reached through this chain: click listener, dialog listener, load callback,
     * fragment.
     */
    final MineUnbindClickListener clickListener;

    MineUnbindCallback(MineUnbindClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(Object o) {
        // Both outcomes close the loading dialog that MineUnbindClickListener.onClick opened
        // before sending.
        clickListener.listener.callback.fragment.dismissLoading();
        SearchPersonRes res = (SearchPersonRes) o;
        // The server message is shown for any code. Only code 0 sends a MyRefreshBean, and both
        // fragments' onBack reload on it.
        ToastUtil.showToast(res.getMsg());
        if (res.getCode() == 0) {
            EventBus.getDefault().post(new MyRefreshBean());
        }
    }

    @Override
    public void onError(String s) {
        clickListener.listener.callback.fragment.dismissLoading();
        ToastUtil.showToast(s);
    }
}
