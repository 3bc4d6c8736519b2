/*
 * Handles row actions in ChooseServicePersonActivity3's person list. A selection change syncs the
 * select-all box. onEdit remembers the row and shows a centered delete confirmation. onDelete
 * opens AddPersonActivity2 with the chosen person, the order's station id and name, and "2".
 */
package dranodor.ui.activity.nurse2.team;

import android.view.Gravity;

import java.io.Serializable;

import dranodor.ui.activity.nurse2.AddPersonActivity2;
import dranodor.ui.view.nurse2.DeleteConfirmDialog;

import app.nurse.adapter2.PersonListAdapter;
import app.util.IntentUtil;

/**
 * 回调：服务人员操作
 */
class ServicePersonActionCallback implements PersonListAdapter.PersonSelectListener {
    final ChooseServicePersonActivity3 activity;

    ServicePersonActionCallback(ChooseServicePersonActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int position) {
        // cbAll is checked only when the selected count equals the persons count; with 4 persons
        // and 3 selected it is cleared.
        if (activity.personAdapter.getSelectedPersons().size() == activity.persons.size()) {
            activity.cbAll.setChecked(true);
        } else {
            activity.cbAll.setChecked(false);
        }
    }

    @Override
    public void onEdit(int position) {
        // The row index is kept on the activity, since the activity is the only thing handed to
        // the dialog.
        activity.selectedIndex = position;
        DeleteConfirmDialog dialog = new DeleteConfirmDialog(activity);
        dialog.setActivity(activity);
        dialog.setMessage("确定删除此就诊人吗？");
        dialog.show(Gravity.CENTER);
    }

    @Override
    public void onDelete(int position) {
        Serializable serializable = activity.persons.get(position);
        String orderSource = activity.orderBean.stationId;
        // Concatenating with an empty string turns a null stationId into the text "null".
        IntentUtil.startActivityWithBundle(AddPersonActivity2.class, serializable, orderSource + "", activity.orderBean.stationName, "2");
    }
}
