/*
 * Base for the address screens: creates the AddressTask presenter, listens for ExpressAddrEvent
 * while alive, and turns both server callbacks and events into onPageResult(kind, msg, obj) calls
 * for subclasses. The register call in onCreate and the unregister call in onDestroy must stay
 * paired.
 */
package lorrizo.ui.activity.address;

import android.os.Bundle;

import lib.tools.android.data.format.NumberUtil;

import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.express.address.AddressTask;
import app.event3.ExpressAddrEvent;

public class BaseAddrActivity extends ActionBarBaseActivity {

    /**
     * 地址
     */
    protected AddressTask presenter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ExpressAddrEvent event) {
        // Events not tagged with this concrete subclass's class name are skipped.
        if (!event.toCompareTag(getClass().getName())) {
            return;
        }
        // Event kind 1 maps to page kind 1 and event kind 2 to page kind 4; other kinds are
        // ignored.
        switch (event.kind) {
            case 1:
                onPageResult(1,"",event.expressAddr);
                break;

            case 2:
                onPageResult(4,"",event.expressAddr);
                break;
        }
    }
    protected void onPageResult(int kind,String msg,Object obj){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AddressTask(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void handleServerError(int what, Object data, String msg, String name) {
        // Only code 300 carries page data; any other code marks the load as failed.
        if (what != 300) {
            loadingFailed();
        } else {
            // name 的格式为 "kind-msg"
            String[] ss = name.split("-");
            int kind = NumberUtil.parseInt(ss[0]);
            // Example: name "0-ok" gives kind 0 and msg "ok"; name "1" gives kind 1 and msg "".
            onPageResult(kind,ss.length>1?ss[1]:"", data);
            hideLoading();
        }
        dismissLoading();
        // super receives an empty name, not the kind-msg string.
        super.handleServerError(what, data, msg, "");
    }

    @Override
    protected void onRetry() {
        presenter.execute();
    }


    @Override
    protected void onRightClick() {
        IntentUtil.startActivity(AddrCreateActivity.class);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
