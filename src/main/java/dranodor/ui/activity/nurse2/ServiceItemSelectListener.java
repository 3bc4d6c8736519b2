/*
 * Switches the service list of ChooseNurseServiceActivity2 to the tapped category. The bottom view
 * gets a rounded gray shape for the last category and a flat gray colour otherwise.
 * serviceDetailsList is then replaced with the category's services, and the adapter is refreshed.
 */
package dranodor.ui.activity.nurse2;

import dranodor.net.res.nurse.NurseServiceTypeRes;

import app.res9.ColorIds;
import app.res9.DrawableResources;
import app.nurse.adapter2.ServiceTitleAdapter;

class ServiceItemSelectListener implements ServiceTitleAdapter.OnTitleSelectedListener {
    final ChooseNurseServiceActivity2 activity;

    ServiceItemSelectListener(ChooseNurseServiceActivity2 chooseNurseServiceActivity2) {
        this.activity = chooseNurseServiceActivity2;
    }

    @Override
    public void onTitleSelected(int position, Object obj) {
        // Only the last position picks the shape, e.g. with 4 categories only position 3 does.
        if (position == this.activity.allServices.size() - 1) {
            this.activity.bottomView.setBackgroundResource(DrawableResources.shape_coner_10_gray_right_up);
        } else {
            this.activity.bottomView.setBackgroundResource(ColorIds.gray_f0);
        }
        NurseServiceTypeRes.AllService allService = (NurseServiceTypeRes.AllService) obj;
        this.activity.serviceDetailsList.clear();
        this.activity.serviceDetailsList.addAll(allService.getList());
        this.activity.serviceAdapter.notifyDataSetChanged();
    }
}
