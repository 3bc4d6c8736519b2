/*
 * Popup that shows one bracelet's latest data from a DeviceData: contact name and phone, device
 * number, location time and address, and optional pressure, sleep, heart rate and step sections.
 * initViews sets popup_show_datas as content and looks up every view, and bindData then fills
 * them, so it must run after initViews. Each optional section is shown or set to GONE from its has
 * flag, and readings outside their limits use R.color.colorRed_c8 instead of R.color.black33. The
 * im_cancel button dismisses the popup; other clicks go to BasePopup.
 */
package device.data.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorleren.pat.R;

import app.util.AppHelper;

import band.data.response.HandRingDataRes.DeviceData;
import band.data.response.HandRingDataRes.HeartRateData;
import band.data.response.HandRingDataRes.PressureData;

import app.popup4.BasePopup;

public class DevicePopup extends BasePopup implements View.OnClickListener {
    private View heartView;
    private TextView heartRateText;
    private TextView heartTimeText;

    private View pressureView;
    private TextView pressureTimeText;
    private TextView pressureHighText;
    private TextView pressureLowText;

    private View stepView;
    private TextView stepText;

    private View sleepView;
    private TextView sleepText;

    private TextView phoneText;
    private TextView nameText;
    private TextView addressText;
    private TextView timeText;
    private TextView deviceText;

    private DeviceData data;

    public DevicePopup(Activity act) {
        super(act);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_show_datas);

        heartView = findView(R.id.rl_heart);
        pressureView = findView(R.id.rl_pressure);
        stepView = findView(R.id.rl_step_numbers);
        sleepView = findView(R.id.rl_sleepss);

        heartTimeText = (TextView) findView(R.id.tv_heart_time);
        pressureTimeText = (TextView) findView(R.id.tv_pressure_time);
        heartRateText = (TextView) findView(R.id.tv_heart_rate);
        pressureHighText = (TextView) findView(R.id.tv_pressure_highs);
        pressureLowText = (TextView) findView(R.id.tv_pressure_lows);
        stepText = (TextView) findView(R.id.tv_step_number);
        sleepText = (TextView) findView(R.id.tv_sleep_des);

        phoneText = (TextView) findView(R.id.tv_phone);
        deviceText = (TextView) findView(R.id.tv_device);
        addressText = (TextView) findView(R.id.tv_address);
        timeText = (TextView) findView(R.id.tv_time);
        nameText = (TextView) findView(R.id.tv_name);

        findView(R.id.im_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.im_cancel) {
            dismiss();
        } else {
            super.onClick(v);
        }
    }

    public void bindData(DeviceData data) {
        this.data = data;
        // A null argument is stored but leaves every view as it was. contact and location are read
        // without checks, so both must be present whenever data is non-null.
        if (this.data != null) {
            phoneText.setText("手机号码：" + this.data.contact.phone);
            nameText.setText(this.data.contact.name);

            deviceText.setText("设备编号：" + this.data.location.imei);
            // timeBegin goes through the same AppHelper.formatDateTimeSeconds helper used for the
            // pressure and heart times.
            timeText.setText("时间：" + AppHelper.formatDateTimeSeconds(this.data.location.timeBegin));
            addressText.setText("地址：" + this.data.location.address);

            // Visibility is set both ways on every call, so rebinding with a flag now false hides
            // a section shown before.
            if (this.data.hasPressure) {
                pressureView.setVisibility(View.VISIBLE);

                PressureData pressureData = this.data.pressure;
                // Only strictly below the limit is flagged: low 59 with lowLimit 60 uses
                // colorRed_c8, and low 60 uses black33.
                if (pressureData.low < pressureData.lowLimit) {
                    pressureLowText.setTextColor(ContextCompat.getColor(activity, R.color.colorRed_c8));
                } else {
                    pressureLowText.setTextColor(ContextCompat.getColor(activity, R.color.black33));
                }
                // Numbers are joined with an empty string because TextView.setText(int) would
                // treat the int as a string resource id.
                pressureLowText.setText(pressureData.low + "");

                // Only strictly above the limit is flagged: high 141 with highLimit 140 uses
                // colorRed_c8, and high 140 uses black33.
                if (pressureData.high > pressureData.highLimit) {
                    pressureHighText.setTextColor(ContextCompat.getColor(activity, R.color.colorRed_c8));
                } else {
                    pressureHighText.setTextColor(ContextCompat.getColor(activity, R.color.black33));
                }
                pressureHighText.setText(pressureData.high + "");

                pressureTimeText.setText(AppHelper.formatDateTimeSeconds(pressureData.time));
            } else {
                pressureView.setVisibility(View.GONE);
            }

            if (this.data.hasSleep) {
                sleepView.setVisibility(View.VISIBLE);
                sleepText.setText(this.data.sleep.description);
            } else {
                sleepView.setVisibility(View.GONE);
            }

            if (this.data.hasHeart) {
                heartView.setVisibility(View.VISIBLE);
                HeartRateData heartData = this.data.heart;
                // The normal range includes both ends: with min 60 and max 100, rates 60 and 100
                // use black33, while 59 or 101 use colorRed_c8.
                if (heartData.rate <= heartData.max && heartData.rate >= heartData.min) {
                    heartRateText.setTextColor(ContextCompat.getColor(activity, R.color.black33));
                } else {
                    heartRateText.setTextColor(ContextCompat.getColor(activity, R.color.colorRed_c8));
                }
                heartRateText.setText(heartData.rate + "");
                heartTimeText.setText(AppHelper.formatDateTimeSeconds(heartData.time));
            } else {
                heartView.setVisibility(View.GONE);
            }

            if (this.data.hasSteps) {
                stepView.setVisibility(View.VISIBLE);
                stepText.setText(this.data.steps.steps + "");
            } else {
                stepView.setVisibility(View.GONE);
            }
        }
    }

}
