/*
 * When this option becomes checked, it switches the form to the tool-list mode and refreshes the
 * tools adapter if one exists. Unchecking is ignored, since ToolsUncheckListener reverses these
 * settings when its own option becomes checked.
 */
package dranodor.ui.activity.nurse;

import android.view.View;
import android.widget.CompoundButton;

class ConsumableModeListener implements CompoundButton.OnCheckedChangeListener {
    final FillInBasicInfoActivity activity;

    ConsumableModeListener(final FillInBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        if (!isChecked) {
            return;
        }
        this.activity.toolsList.setVisibility(View.VISIBLE);
        this.activity.isMedicalTool = 1;
        // toolsPrice2 is cleared before updatePrice runs, so the recalculation sees 0.0 for it.
        this.activity.toolsPrice2 = 0.0;
        this.activity.updatePrice();
        this.activity.basicToolsView.setVisibility(View.GONE);
        if (this.activity.toolsAdapter != null) {
            this.activity.toolsAdapter.notifyDataSetChanged();
        }
    }
}
