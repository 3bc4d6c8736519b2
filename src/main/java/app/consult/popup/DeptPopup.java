/*
 * Provides a two-level department picker: the first list holds departments and the second holds
 * the sub-departments of the highlighted one. Picking a department with no sub-departments, or
 * picking any sub-department, reports a DeptsMinorRes to the registered listener and dismisses the
 * popup. Picking a department that has sub-departments only refreshes the second list. setDepts
 * must supply data before rows can be tapped, and setListener must be called before a choice is
 * reported.
 */
package app.consult.popup;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.popup4.BasePopup;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.ui.dept.DeptAdapter;
import app.ui.dept.MinorDeptAdapter;
import dranodor.net.res.department.DeptRes;
import dranodor.net.res.department.DeptsMinorRes;

public class DeptPopup extends BasePopup implements AdapterView.OnItemClickListener, View.OnClickListener {

    ListView deptListView;
    ListView subDeptListView;
    private DeptAdapter deptAdapter;
    private MinorDeptAdapter subDeptAdapter;

    public DeptPopup(Activity activity) {
        super(activity, false);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_view_option_dept);
        this.deptListView = (ListView)this.findView(ViewIds.dept_lv);
        this.subDeptListView = (ListView)this.findView(ViewIds.dept_item_lv);
        this.deptAdapter = new DeptAdapter();
        this.subDeptAdapter = new MinorDeptAdapter();
        this.deptListView.setAdapter(this.deptAdapter);
        this.subDeptListView.setAdapter(this.subDeptAdapter);
        this.deptListView.setOnItemClickListener(this);
        this.subDeptListView.setOnItemClickListener(this);
        // Any click on the popup's content view reaches onClick, which dismisses the popup.
        this.contentView.setOnClickListener(this);
    }

    @Override
    protected void configureAnimation() {
    }

    @Override
    protected void setDefaultSize() {
        // -1 is MATCH_PARENT, so the popup fills the window in both directions.
        this.setWidth(-1);
        this.setHeight(-1);
    }

    @Override
    public void onClick(View view) {
        this.dismiss();
    }

    /**
     * Highlights and expands the first department. depts must be non-empty, because get(0) throws
     * on an empty list.
     */
    public void setDepts(List<DeptRes> depts) {
        this.deptAdapter.setItems(depts);
        this.deptAdapter.setSelectedPosition(0);
        DeptRes dept = depts.get(0);
        this.setSubDepts(dept.subDeptList);
    }

    private void setSubDepts(List<DeptsMinorRes> subDepts) {
        // A null list becomes an empty one so the adapter always receives a list. The -1 position
        // then clears any sub-department highlight.
        if (subDepts == null) {
            subDepts = new ArrayList<>();
        }
        this.subDeptAdapter.setItems(subDepts);
        this.subDeptAdapter.setSelectedPosition(-1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == ViewIds.dept_lv) {
            DeptRes dept = this.deptAdapter.getItem(position);
            List<DeptsMinorRes> subDepts = dept.subDeptList;
            // An empty sub-department list is normalized to null so that both cases take the
            // direct-selection path below.
            if (subDepts != null && subDepts.size() == 0) {
                subDepts = null;
            }
            // A department without sub-departments is selected directly
            if (subDepts == null && this.deptSelectedListener != null) {
                // Wraps the department itself as a DeptsMinorRes, using deptCode as the id.
                // notFirstItem is true for every row except the first; for example, position 2
                // gives true.
                DeptsMinorRes depts = new DeptsMinorRes();
                depts.deptName = dept.deptName;
                depts.id = dept.deptCode;
                this.deptSelectedListener.onDeptSelected(depts, position != 0);
                this.setSubDepts(new ArrayList<>());
                this.deptAdapter.setSelectedPosition(position);
            }
            // Without sub-departments the popup closes whether or not a listener is set. With
            // sub-departments it stays open and shows the new list.
            if (subDepts == null) {
                this.dismiss();
                return;
            } else {
                this.setSubDepts(subDepts);
                this.deptAdapter.setSelectedPosition(position);
            }
        }
        if (parent.getId() == ViewIds.dept_item_lv) {
            if (this.deptSelectedListener != null) {
                // Sub-department picks always report notFirstItem as false.
                this.deptSelectedListener.onDeptSelected(this.subDeptAdapter.getItem(position), false);
            }
            this.subDeptAdapter.setSelectedPosition(position);
            this.dismiss();
        }
    }

    public void setListener(DeptPopup.OnDeptSelectedListener deptSelectedListener) {
        this.deptSelectedListener = deptSelectedListener;
    }

    private DeptPopup.OnDeptSelectedListener deptSelectedListener;

    public interface OnDeptSelectedListener {
        void onDeptSelected(DeptsMinorRes d, boolean notFirstItem);
    }
}
