/*
 * Reports entry 2 of a three-entry recommendation list to the guidance listener when the third
 * slot is tapped.
 */
package app.guidance.ui;

import android.view.View;

import java.util.ArrayList;

import dranodor.net.res.guidance.GuidanceAllDatas;

class ThirdOfThreeDepartmentClickListener implements View.OnClickListener {
    final GuidanceAdapter adapter;
    final ArrayList departmentInfos;

    ThirdOfThreeDepartmentClickListener(GuidanceAdapter adapter, ArrayList departmentInfos) {
        this.adapter = adapter;
        this.departmentInfos = departmentInfos;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The raw list is cast per element, so each entry must be a DepartmentInfos.
            adapter.listener.onDepartmentSelected((GuidanceAllDatas.DepartmentInfos) departmentInfos.get(2));
        }
    }
}
