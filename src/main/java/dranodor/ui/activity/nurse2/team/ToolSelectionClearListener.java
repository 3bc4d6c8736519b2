/*
 * When the no-consumables option becomes checked, hides the optional tools list, sets toolsMode to
 * 0, zeroes toolsFee, unselects every choosable tool and recalculates the total. Unchecking does
 * nothing.
 */
package dranodor.ui.activity.nurse2.team;

import android.view.View;
import android.widget.CompoundButton;

import dranodor.net.res.nurse.GetToolsRes;

/**
 * 选中监听：不启用耗材
 */
class ToolSelectionClearListener implements CompoundButton.OnCheckedChangeListener {
    final EditInfosActivity3 activity;

    ToolSelectionClearListener(EditInfosActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            activity.choosableToolsList.setVisibility(View.GONE);
            activity.toolsMode = 0;
            activity.toolsFee = 0.0;
            // Selections are cleared in the data itself, so turning tools back on starts with none
            // selected.
            for (GetToolsRes.ToolsDetails details : activity.choosableTools) {
                if (details.isSelected())
                    details.setSelected(false);
            }
            activity.calculateTotalFee();
        }
    }
}
