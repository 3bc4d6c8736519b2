/*
 * When a department is picked, opens the quick consult screen with mode "2", the owning activity's
 * two argument values and the department's id and name, then closes that activity.
 */
package dranodor.ui.activity;

import app.guidance.ui.DepartmentAdapter;
import app.util.IntentUtil;

import dranodor.net.res.department.DeptsMinorRes;
import dranodor.ui.activity.consult.MDocConsultQuickActivity;

class DeptSelectListener implements DepartmentAdapter.OnDepartmentSelectListener {
    final ChooseDepartmentByselfActivity activity;

    DeptSelectListener(ChooseDepartmentByselfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDepartmentSelected(DeptsMinorRes minorDept) {
        IntentUtil.startActivity(MDocConsultQuickActivity.class, "2", activity.arg0Value,
                activity.arg1Value, minorDept.getBzksid(), minorDept.getDeptName());
        activity.finish();
    }
}
