/*
 * Lists departments by name in a ListView-style adapter and highlights one selected row with a
 * text color, a background and a side marker. setSelectedPosition stores the index and redraws the
 * list. createView reuses convert views through a tagged holder and restyles every row on each
 * call.
 */
package app.ui.dept;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dranodor.net.res.department.DeptRes;

import app.ui.adapter.SimpleListAdapter;
import com.lorleren.pat.R;
import app.res9.ViewIds;

public class DeptAdapter extends SimpleListAdapter<DeptRes> {
	
	/**
	 * -1 matches no row, so nothing is highlighted until a selection is made.
	 */
	private int selectedPosition = -1;
	
	/**
	 * The Integer is unboxed on assignment, so passing null throws NullPointerException.
	 */
	public void setSelectedPosition(Integer position) {
		this.selectedPosition = position;
		this.notifyDataSetChanged();
	}

	@Override
	protected View createView(int i, View convertView, ViewGroup viewGroup) {
		DeptViewHolder deptViewHolder;
		// A new view is inflated only when there is none to reuse. The holder is stored as the tag
		// so that later calls skip the findViewById lookups.
		if (convertView == null) {
			deptViewHolder = new DeptViewHolder();
			convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dept_one, null);
			deptViewHolder.nameText = convertView.findViewById(ViewIds.dept_tv);
			deptViewHolder.selectView = convertView.findViewById(ViewIds.select_view);
			convertView.setTag(deptViewHolder);

		}
		else{
			deptViewHolder = (DeptViewHolder) convertView.getTag();
		}
		DeptRes dept = items.get(i);
		deptViewHolder.nameText.setText(dept.deptName);
		// Both branches set every style property, so a reused view never keeps the highlight of
		// the row it showed before.
		if (selectedPosition == i) {
			deptViewHolder.nameText.setTextColor(0xFF11B8A1);
			deptViewHolder.nameText.setBackgroundColor(0xFFFAFAFA);
			deptViewHolder.selectView.setBackgroundColor(0xFF11B8A1);
			deptViewHolder.selectView.setVisibility(View.VISIBLE);
		} else {
			deptViewHolder.nameText.setTextColor(0xFF333333);
			deptViewHolder.nameText.setBackgroundColor(0xFFF0F0F0);
			deptViewHolder.selectView.setBackgroundColor(0xFFF1F1F1);
			deptViewHolder.selectView.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
	class DeptViewHolder {
		TextView nameText;
		View selectView;
	}
	
	
}
