/*
 * Reports entry 1 of a three-entry recommendation list to the guidance listener when the second of
 * three slots is tapped.
 */
package app.guidance.ui;

import android.view.View;

import java.util.ArrayList;

import dranodor.net.res.guidance.GuidanceAllDatas;

class SecondOfThreeDepartmentClickListener implements View.OnClickListener {
    final GuidanceAdapter adapter;
    final ArrayList departmentInfos;

    SecondOfThreeDepartmentClickListener(GuidanceAdapter adapter, ArrayList departmentInfos) {
        this.adapter = adapter;
        this.departmentInfos = departmentInfos;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The raw list is cast per element, so each entry must be a DepartmentInfos.
            adapter.listener.onDepartmentSelected((GuidanceAllDatas.DepartmentInfos) departmentInfos.get(1));
        }
    }
}
