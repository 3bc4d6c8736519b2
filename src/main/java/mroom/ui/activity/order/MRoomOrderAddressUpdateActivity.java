/*
 * Shows an order's shipping name, phone and address in three editable fields. The order arrives as
 * the serialized extra "bean" and fills the fields. Taps on the bottom view go to
 * AddressUpdateClickListener, which receives this activity and so can reach shippingOrder and the
 * fields.
 */
package mroom.ui.activity.order;

import android.os.Bundle;
import android.widget.EditText;

import app.base.ActionBarBaseActivity;

import mroom.net.res.order.GhBespeakList;

import app.resource2.IdRes;
import com.lorleren.pat.R;

public class MRoomOrderAddressUpdateActivity extends ActionBarBaseActivity {

    EditText nameEdit, phoneEdit, addressEdit;

    GhBespeakList shippingOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mroom_activity_order_address_update);
        setDarkBarStyle();
        showBackButton();
        // The extra is absent or of the wrong type here when null, and the fields then stay empty.
        shippingOrder = (GhBespeakList) getSerializableExtra("bean");
        setBarText(1, "修改地址");
        nameEdit = (EditText) findViewById(IdRes.et_name);
        phoneEdit = (EditText) findViewById(IdRes.et_phone);
        addressEdit = (EditText) findViewById(IdRes.et_address);
        // The listener is attached whether or not an order was passed, so it can run with
        // shippingOrder null.
        findViewById(IdRes.rv_bottom).setOnClickListener(new AddressUpdateClickListener(this));
        if (shippingOrder != null) {
            nameEdit.setText(shippingOrder.shippingName);
            phoneEdit.setText(shippingOrder.shippingMobile);
            addressEdit.setText(shippingOrder.shippingAddress);
        }
    }
}
