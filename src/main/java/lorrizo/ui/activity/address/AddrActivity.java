/*
 * Lists the user's delivery addresses and routes each row action to the presenter inherited from
 * BaseAddrActivity; replies come back through onPageResult, which updates the adapter in place
 * instead of reloading. Taps arrive in onAction with an action id: 1 opens the editor with the
 * row, 2 makes it default, 3 deletes it, and 111 hands it to the order screen as a
 * DrugAddressEvent and closes. The arg0 extra only decides whether the adapter starts in edit
 * mode.
 */
package lorrizo.ui.activity.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.express.address2.ExpressAddressAdapter;
import app.util.IntentUtil;
import com.lorleren.pat.R;
import lorrizo.net.res.express.ExpressAddrRes;
import modulebase.net.res.DrugAddressEvent;

/**
 * 我的地址: the user's delivery addresses, to edit, delete or make default. Opened with arg0 "1"
 * it is also a picker: tapping an address hands it to the order screen as a DrugAddressEvent.
 */
public class AddrActivity extends BaseAddrActivity implements ExpressAddressAdapter.OnAddressActionListener {

    private ExpressAddressAdapter adapter;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_view_list, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "我的地址");
        setBarText(2, "新建地址");
        // Read before the adapter is built; only the exact string "1" calls enableEditMode, while
        // null or any other value leaves the list as it is.
        type = getStringExtra("arg0");

        ListView listView = (ListView) findViewById(R.id.lv);
        adapter = new ExpressAddressAdapter();
        adapter.setListener(this);
        if (TextUtils.equals("1", type)) {
            adapter.enableEditMode();
        }
        listView.setAdapter(adapter);
        // The request is asynchronous; rows appear only when onPageResult receives kind 0.
        presenter.listAddresses();
    }

    @Override
    public void onAction(int id, int position) {
        // The row is fetched once before the switch so every action works on the tapped address.
        ExpressAddrRes addr = adapter.getItem(position);
        switch (id) {
            case 1:
                // The address object itself is passed along so the editor can prefill and modify
                // it.
                IntentUtil.startActivityWithBundle(AddrCreateActivity.class, addr);
                break;
            case 2:
                showLoadingDialog();
                // true asks for this address to become the default; the reply arrives as kind 3
                // with the id in msg.
                presenter.modifyAddress(addr, true);
                break;
            case 3:
                showLoadingDialog();
                // Only the id is sent; the row leaves the list when kind 2 comes back, not before.
                presenter.deleteAddress(addr.id);
                break;
            case 111:
                // The event copies the address field by field, so the receiver gets plain values
                // rather than the adapter's row object.
                DrugAddressEvent event = new DrugAddressEvent();
                event.setDrugId(addr.id);
                event.setName(addr.name);
                event.setMobile(addr.mobile);
                event.setAreaCode(addr.areaCode);
                event.setAreaName(addr.areaName);
                event.setAddress(addr.address);
                EventBus.getDefault().post(event);
                // Closing right after posting ends the picker; the receiving screen must already
                // be subscribed to get the event.
                finish();
                break;
        }
    }

    @Override
    protected void onPageResult(int kind, String msg, Object obj) {
        // Kinds follow BaseAddrActivity: 0 list, 1 added, 2 deleted (msg is the id), 3 made
        // default (msg is the id), 4 edited.
        switch (kind) {
            case 0:
                // obj is cast unchecked; the base class must deliver a List of ExpressAddrRes for
                // kind 0.
                adapter.setItems((List<ExpressAddrRes>) obj);
                break;
            case 1:
                adapter.addAddress((ExpressAddrRes) obj);
                break;
            case 2:
                adapter.removeById(msg);
                break;
            case 3:
                adapter.setDefaultAddress(msg);
                break;
            case 4:
                adapter.updateAddress((ExpressAddrRes) obj);
                break;
        }
    }
}
