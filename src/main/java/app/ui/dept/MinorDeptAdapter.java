/*
 * Lists sub-departments by name and colors the row at selectedPosition. setSelectedPosition
 * changes the highlight and redraws the list. Convert views are reused through a holder stored in
 * the view's tag.
 */
package app.ui.dept;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dranodor.net.res.department.DeptsMinorRes;

import app.ui.adapter.SimpleListAdapter;
import com.lorleren.pat.R;
import app.res9.ViewIds;

public class MinorDeptAdapter extends SimpleListAdapter<DeptsMinorRes> {
	
	/**
	 * An int field starts at 0, so the first row is highlighted before setSelectedPosition is ever
	 * called.
	 */
	private int selectedPosition;
	
	/**
	 * Unboxing a null Integer throws NullPointerException. Every row is rebound so that the old
	 * highlight is cleared.
	 */
	public void setSelectedPosition(Integer position) {
		this.selectedPosition = position;
		this.notifyDataSetChanged();
	}
	
	@Override
	protected View createView(int i, View convertView, ViewGroup viewGroup) {
		MinorDeptViewHolder deptViewHolder;
		if (convertView == null) {
			deptViewHolder = new MinorDeptViewHolder();
			convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dept, null);
			deptViewHolder.nameText = convertView.findViewById(ViewIds.dept_tv);
			convertView.setTag(deptViewHolder);
			
		}
		else{
			deptViewHolder = (MinorDeptViewHolder) convertView.getTag();
		}
		DeptsMinorRes dept = items.get(i);
		deptViewHolder.nameText.setText(dept.deptName);
		// The else branch resets the color on reused views.
		if (selectedPosition == i) {
			deptViewHolder.nameText.setTextColor(0xFF3B9DFF);
		} else {
			deptViewHolder.nameText.setTextColor(0xFF333333);
		}
		
		return convertView;
	}
	
	class MinorDeptViewHolder {
		TextView nameText;
	}
	
}
