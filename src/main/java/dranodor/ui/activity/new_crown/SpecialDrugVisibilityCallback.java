/*
 * Keeps the free-text "other" drug input in step with the drug demand selection. After every
 * change it first calls requestContentFocus. It then shows otherDrugInput only if a selected
 * demand has isSpecial "1", and sets it to GONE otherwise, including when nothing is selected.
 */
package dranodor.ui.activity.new_crown;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import dranodor.net.res.nurse.NucleinParamsRes;

import app.nurse.adapter.DrugDemandAdapter;

class SpecialDrugVisibilityCallback implements DrugDemandAdapter.OnSelectionChangeListener {
    final SubmitNewCrownActivity activity;

    SpecialDrugVisibilityCallback(SubmitNewCrownActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSelectionChanged() {
        activity.requestContentFocus();
        ArrayList<NucleinParamsRes.DrugDemand> selectedDemands = activity.drugDemandAdapter.getSelectedDemands();
        if (selectedDemands.size() > 0) {
            boolean haveOther = false;
            // The scan stops at the first special item, so the order of the selection does not
            // affect the result.
            for (int i = 0; i < selectedDemands.size(); i++) {
                NucleinParamsRes.DrugDemand drugDemand = selectedDemands.get(i);
                if (TextUtils.equals("1", drugDemand.isSpecial)) {
                    haveOther = true;
                    break;
                }
            }
            if (haveOther) {
                // 选中了，显示「其他」
                activity.otherDrugInput.setVisibility(View.VISIBLE);
            } else {
                // 未选中，隐藏「其他」
                activity.otherDrugInput.setVisibility(View.GONE);
            }
        } else {
            // 未选中，隐藏「其他」
            activity.otherDrugInput.setVisibility(View.GONE);
        }
    }
}
