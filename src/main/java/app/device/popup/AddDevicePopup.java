/*
 * Popup offering two entries: one opens MyDeviceActivity and the other opens
 * AuthorizeDataQueryActivity. Any click routed to onClick closes the popup.
 */
package app.device.popup;

import android.app.Activity;
import android.view.View;

import com.elvitec.pat.mhealthcare.ui.activity.MyDeviceActivity;
import com.elvitec.pat.mhealthcare.ui.activity.authorize.AuthorizeDataQueryActivity;

import app.health.patient.care.R;
import app.util.IntentUtil;
import app.popup4.BasePopup;

/**
 * 添加设备 popup
 */
public class AddDevicePopup extends BasePopup implements View.OnClickListener {

    private int selectedIndex = -1;

    public AddDevicePopup(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        // The content layout must be set before findView can find the two clickable entries.
        setContentLayout(R.layout.pop_add_devices);
        findView(R.id.tv_add).setOnClickListener(this);
        findView(R.id.tv_authorize).setOnClickListener(this);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_add) {
            // The activity is started before dismiss, so the popup closes after the navigation has
            // been requested.
            IntentUtil.startActivity(MyDeviceActivity.class);
            dismiss();
        } else if (id == R.id.tv_authorize) {
            IntentUtil.startActivity(AuthorizeDataQueryActivity.class);
            dismiss();
        } else if (id == R.id.tv_confirm) {
            dismiss();
        } else {
            dismiss();
        }
    }
}
