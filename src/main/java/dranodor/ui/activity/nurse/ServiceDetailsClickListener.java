/*
 * Opens ServiceDetailsActivity for a tapped service in ChooseNurseServiceActivity.
 */
package dranodor.ui.activity.nurse;

import app.nurse.adapter.ServiceTypeAdapter;
import app.util.IntentUtil;
import dranodor.net.res.nurse.NurseServiceTypeRes;

class ServiceDetailsClickListener implements ServiceTypeAdapter.OnServiceTypeClickListener
{
    final ChooseNurseServiceActivity activity;
    
    ServiceDetailsClickListener(final ChooseNurseServiceActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onServiceTypeClick(final int i, final Object obj) {
        // obj must be a ServiceDetails, or the cast throws. The position i is not used.
        IntentUtil.startActivityWithBundle(ServiceDetailsActivity.class, (NurseServiceTypeRes.AllService.ServiceDetails)obj);
    }
}
