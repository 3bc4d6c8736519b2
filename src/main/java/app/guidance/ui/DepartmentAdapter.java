/*
 * Lists departments as RecyclerView rows, each a title plus a TagFlowLayout of its
 * sub-departments, and reports a tapped sub-department through OnDepartmentSelectListener. Each
 * bind gives the tag layout a DepartmentTagAdapter for display and a DepartmentTagClickListener
 * holding the row position. That listener reads depts and listener back from this adapter when a
 * tag is tapped, so the listener may be set after binding.
 */
package app.guidance.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.department.DeptRes;
import dranodor.net.res.department.DeptsMinorRes;

public class DepartmentAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<DeptRes> depts = new ArrayList<>();
    OnDepartmentSelectListener listener;

    public DepartmentAdapter(Context context, ArrayList<DeptRes> departments) {
        this.context = context;
        // Keeps the caller's list object itself rather than the initial empty one, so a null list
        // makes getItemCount throw.
        this.depts = departments;
    }

    @Override
    public int getItemCount() {
        return depts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only ever returns DepartmentViewHolder, so this check passes for
        // every row of this adapter.
        if (viewHolder instanceof DepartmentViewHolder) {
            DeptRes department = depts.get(position);
            String deptName = department.deptName;
            DepartmentViewHolder holder = (DepartmentViewHolder) viewHolder;
            holder.titleView.setText(deptName);
            List departmentInfos = department.getItem();
            // A new tag adapter and click listener are set on every bind because the holder may be
            // recycled from another row.
            holder.tagLayout.setAdapter(new DepartmentTagAdapter(this, departmentInfos));
            holder.tagLayout.setOnTagClickListener(new DepartmentTagClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the root's layout params are not resolved against the
        // RecyclerView.
        View itemView = View.inflate(context, R.layout.item_choose_department, null);
        return new DepartmentViewHolder(itemView);
    }

    class DepartmentViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TagFlowLayout tagLayout;

        public DepartmentViewHolder(View itemView) {
            super(itemView);
            this.tagLayout = itemView.findViewById(ViewIds.flow_layout);
            this.titleView = itemView.findViewById(ViewIds.tv_department1);
        }
    }

    public void setOnDepartmentSelectListener(OnDepartmentSelectListener listener1) {
        this.listener = listener1;
    }

    public interface OnDepartmentSelectListener {
        void onDepartmentSelected(DeptsMinorRes department);
    }
}
