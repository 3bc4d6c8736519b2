/*
 * When the use-consumables option becomes checked, shows the optional tools list, sets toolsMode
 * to 1, zeroes toolsFee, recalculates the total and refreshes the tools adapter.
 */
package dranodor.ui.activity.nurse2.team;

import android.view.View;
import android.widget.CompoundButton;

/**
 * 选中监听：启用耗材
 */
class ToolSelectionEnableListener implements CompoundButton.OnCheckedChangeListener {
    final EditInfosActivity3 activity;

    ToolSelectionEnableListener(EditInfosActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            activity.choosableToolsList.setVisibility(View.VISIBLE);
            activity.toolsMode = 1;
            activity.toolsFee = 0.0;
            activity.calculateTotalFee();
            // The adapter is refreshed so the now-visible rows redraw; while it is still null the
            // step is skipped.
            if (activity.toolsAdapter != null) {
                activity.toolsAdapter.notifyDataSetChanged();
            }
        }
    }
}
