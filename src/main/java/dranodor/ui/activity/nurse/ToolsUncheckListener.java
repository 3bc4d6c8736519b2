/*
 * Reverses the consumable mode once checked. It hides the tools list, sets isMedicalTool to 0 and
 * clears toolsPrice2. It shows the basic tools view and clears every selection in toolsDetailList
 * before recomputing the price.
 */
package dranodor.ui.activity.nurse;

import android.view.View;
import android.widget.CompoundButton;

import dranodor.net.res.nurse.GetToolsRes;

class ToolsUncheckListener implements CompoundButton.OnCheckedChangeListener {
    final FillInBasicInfoActivity activity;

    ToolsUncheckListener(final FillInBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        if (!isChecked) {
            return;
        }
        this.activity.toolsList.setVisibility(View.GONE);
        this.activity.isMedicalTool = 0;
        this.activity.toolsPrice2 = 0.0;
        this.activity.basicToolsView.setVisibility(View.VISIBLE);
        // toolsDetailList must not be null here, since the enhanced for loop would throw;
        // updatePrice runs only after every entry is deselected.
        for (final GetToolsRes.ToolsDetails toolsDetails : this.activity.toolsDetailList) {
            if (toolsDetails.isSelected()) {
                toolsDetails.setSelected(false);
            }
        }
        this.activity.updatePrice();
    }
}
