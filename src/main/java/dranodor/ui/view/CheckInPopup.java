/*
 * Shows a check-in result in a popup. showCheckInInfo fills four text fields from a response
 * object and colors the title and the confirm button green on pass or red otherwise, while
 * updateButtonText picks the button's label. The confirm button reports back through popupListener
 * and then closes the popup.
 */
package dranodor.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.R;
import app.popup4.BasePopup;
import dranodor.net.res.nurse.SaveCheckInQueRes;

public class CheckInPopup extends BasePopup implements View.OnClickListener{

    private int selectedIndex = -1;
    private TextView tvTitle;
    private TextView tvName;
    private TextView tvIdNumber;
    private TextView tvPhoneNumber;
    private TextView tvConfirm;

    public CheckInPopup(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_check_in_hos666);
        tvConfirm = (TextView) findView(R.id.tv_c);
        tvConfirm.setOnClickListener(this);
        tvName = (TextView) findView(R.id.tv_name);
        tvIdNumber = (TextView) findView(R.id.tv_id_number);
        tvTitle = (TextView) findView(R.id.tv_title);
        tvPhoneNumber = (TextView) findView(R.id.tv_phone_number);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_c) {
            // Sends code 1242 with argument 0 and an empty payload, and calls the listener before
            // dismiss.
            popupListener.onCallback(1242, 0, "");
            dismiss();
        }
    }

    /**
     * Must run after initViews, because it writes to the views found there. Only the pass flag
     * decides the color, whatever msg says.
     */
    public void showCheckInInfo(SaveCheckInQueRes.SaveCheckInQueObj queObj) {
        tvName.setText(queObj.name);
        tvIdNumber.setText(queObj.idcard);
        tvTitle.setText(queObj.msg);
        tvPhoneNumber.setText(queObj.mobile);
        if (queObj.pass) {
            tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.green_1c));
            tvConfirm.setBackgroundColor(ContextCompat.getColor(activity, R.color.green_1c));
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorRed_c8));
            tvConfirm.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorRed_c8));
        }
    }

    /**
     * true shows the label for continuing registration, and false shows the label for returning to
     * the home page.
     */
    public void updateButtonText(boolean show) {
        if (show) {
            tvConfirm.setText("继续挂号");
        } else {
            tvConfirm.setText("返回首页");
        }
    }


}
