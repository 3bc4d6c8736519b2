/*
 * When its checkbox turns on, it hides the choosable tools list, sets tools type 0 and tools fee
 * 0, unselects every basic tool, and recomputes the activity's total fee; turning it off does
 * nothing.
 */
package dranodor.ui.activity.nurse2;

import android.view.View;
import android.widget.CompoundButton;

import dranodor.net.res.nurse.GetToolsRes;

/**
 *
 * 选择工具
 * {@link dranodor.ui.activity.nurse2.EditInfosActivity2}
 * */
class ClearToolsCheckListener implements CompoundButton.OnCheckedChangeListener {
    final EditInfosActivity2 activity;
    ClearToolsCheckListener(EditInfosActivity2 activity) {
        this.activity=activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            activity.choosableToolsList.setVisibility(View.GONE);
            activity.toolsTypeCode=0;
            activity.mToolsFee=0;
            for (GetToolsRes.ToolsDetails t: activity.basicTools) {
                if (t.isSelected()){
                    t.setSelected(false);
                }
            }
            // This runs after the fee reset, so the total no longer includes any tools cost.
            activity.calculateTotalFee();
        }
    }
}
