/*
 * When its checkbox turns on, it shows the choosable tools list, sets tools type 1, unselects
 * every basic tool, recomputes the total fee and refreshes the tools adapter if one exists.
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
class SelectToolsCheckListener implements CompoundButton.OnCheckedChangeListener {
    final EditInfosActivity2 activity;
    SelectToolsCheckListener(EditInfosActivity2 activity) {
        this.activity=activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            activity.choosableToolsList.setVisibility(View.VISIBLE);
            activity.toolsTypeCode=1;
            // The fee is reset before the loop, then the price of every basic tool is added
            // whether or not it was selected; tools priced 10 and 25 give a fee of 35.
            activity.mToolsFee=0;
            for (GetToolsRes.ToolsDetails t: activity.basicTools) {
                if (t.isSelected()){
                    t.setSelected(false);
                }
                activity.mToolsFee+=t.getPrice();
            }
            activity.calculateTotalFee();
            if (activity.basicToolsAdapter!=null){
                activity.basicToolsAdapter.notifyDataSetChanged();
            }
        }
    }
}
