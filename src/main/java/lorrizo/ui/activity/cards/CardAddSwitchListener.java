/*
 * Keeps the default-card switch's label style and the activity's defaultFlag in step with the
 * switch state. Checked gives style s_true and flag "1"; unchecked gives s_false and flag "0".
 */
package lorrizo.ui.activity.cards;

import android.widget.CompoundButton;

import lorrizo.R;

// 开关切换时更新文字样式与标记
class CardAddSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final CardAddActivity activity;

    CardAddSwitchListener(CardAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            activity.defaultSwitch.setSwitchTextAppearance(activity, R.style.s_true);
            activity.defaultFlag = "1";
        } else {
            activity.defaultSwitch.setSwitchTextAppearance(activity, R.style.s_false);
            activity.defaultFlag = "0";
        }
    }
}
