/*
 * Shows the service count from a count response as a badge on ChooseNurseServiceActivity2. A zero
 * or negative count hides the badge. Non-zero codes, a missing obj, and errors leave it unchanged.
 */
package dranodor.ui.activity.nurse2;

import android.view.View;

import dranodor.net.res.nurse2.GetRequirementCountRes;
import app.home.order.ServiceStatPresenter;

class RequirementCountCallback implements ServiceStatPresenter.ServiceStatListener {
    final ChooseNurseServiceActivity2 activity;

    RequirementCountCallback(ChooseNurseServiceActivity2 chooseNurseServiceActivity2) {
        this.activity = chooseNurseServiceActivity2;
    }

    @Override
    public void onResult(Object obj) {
        GetRequirementCountRes getRequirementCountRes = (GetRequirementCountRes) obj;
        if (getRequirementCountRes.code == 0 && getRequirementCountRes.obj != null) {
            int i = getRequirementCountRes.obj.serviceNum;
            if (i <= 0) {
                this.activity.countText.setVisibility(View.GONE);
                return;
            }
            this.activity.countText.setVisibility(View.VISIBLE);
            // Concatenating with "" calls setText with a String, e.g. 3 shows as "3". setText(int)
            // would treat the number as a string resource id.
            this.activity.countText.setText("" + i);
        }
    }

    @Override
    public void onError(String errMsg) {
    }
}
