/*
 * Reacts to a department tap in ChooseDepartDocActivity by marking that row selected, replacing
 * the doctor list with that department's doctorList, and refreshing the doctor adapter.
 */
package mroom.ui.activity;

import mroom.net.res.drug_person.GetDocListRes;
import app.choose.adapter.DepartmentAdapter;

// 选择科室
class DepartmentSelectListener implements DepartmentAdapter.OnItemClickListener {
    private final ChooseDepartDocActivity activity;

    DepartmentSelectListener(ChooseDepartDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.departmentAdapter.setSelectedPosition(position);

        // The shared list is cleared and refilled in place, so docAdapter, notified afterwards,
        // shows only the new department's doctors.
        activity.doctors.clear();
        GetDocListRes.DepartmentObj department = activity.departments.get(position);
        activity.doctors.addAll(department.doctorList);
        activity.docAdapter.notifyDataSetChanged();
    }

}
