/*
 * Passes a tapped doctor position to the activity's doctor adapter as its selected position;
 * nothing else changes.
 */
package mroom.ui.activity;

import app.choose.adapter.DoctorAdapter;

// 选择医生
class DoctorSelectListener implements DoctorAdapter.OnItemClickListener {
    private final ChooseDepartDocActivity activity;

    DoctorSelectListener(ChooseDepartDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.docAdapter.setSelectedPosition(position);
    }

}
