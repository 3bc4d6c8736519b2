/*
 * Turns a tag tap in one department row into onDepartmentSelected with that row's sub-department
 * at the tapped tag index.
 */
package app.guidance.ui;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class DepartmentTagClickListener implements TagFlowLayout.OnTagClickListener {
    final DepartmentAdapter adapter;
    final int position;

    DepartmentTagClickListener(DepartmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onTagClick(View view, int position1, FlowLayout parent) {
        if (adapter.listener != null) {
            // The lookup runs at tap time. For example, row 2 and tag 1 give
            // depts.get(2).getItem().get(1).
            adapter.listener.onDepartmentSelected(adapter.depts.get(position).getItem().get(position1));
        }
        return false;
    }
}
