/*
 * Applies the select-all checkbox to the person list: on each click, cbAll's new checked state is
 * passed to the adapter's selectAll.
 */
package dranodor.ui.activity.nurse2.team;

import android.view.View;

/**
 * 点击事件：全选
 */
class SelectAllClickListener implements View.OnClickListener {
    final ChooseServicePersonActivity3 activity;

    SelectAllClickListener(ChooseServicePersonActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.personAdapter.selectAll(activity.cbAll.isChecked());
    }
}
