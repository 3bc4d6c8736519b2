/*
 * Renders each sub-department of one department row as a text tag for TagFlowLayout, using the
 * owning DepartmentAdapter's context for inflation.
 */
package app.guidance.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.department.DeptsMinorRes;

class DepartmentTagAdapter extends TagAdapter<DeptsMinorRes> {
    final DepartmentAdapter adapter;

    DepartmentTagAdapter(DepartmentAdapter adapter, List list) {
        super(list);
        this.adapter = adapter;
    }

    @Override
    public View getView(FlowLayout parent, int position, DeptsMinorRes res) {
        // A fresh layout is inflated for every tag. Only its tv_tag child is returned, titled with
        // the entry's department name.
        View view = View.inflate(adapter.context, R.layout.item_department_tv, null);
        TextView tv_tag = view.findViewById(ViewIds.tv_tag);
        String deptName = res.getDeptName();
        tv_tag.setText(deptName);
        // detach the tag view from the inflated layout so the flow layout can add it
        ViewGroup parent1 = (ViewGroup) tv_tag.getParent();
        if (parent1 != null) {
            parent1.removeAllViews();
        }
        return tv_tag;
    }
}
