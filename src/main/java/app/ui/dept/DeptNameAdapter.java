/*
 * Lists plain department names as strings and colors the selected row differently. It reuses
 * convert views through a holder kept in the view's tag, so each row is inflated and looked up
 * once.
 */
package app.ui.dept;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.adapter.SimpleListAdapter;
import com.lorleren.pat.R;
import app.res9.ViewIds;

public class DeptNameAdapter extends SimpleListAdapter<String> {
	
	private int selectedPosition = -1;
	
	@Override
	protected View createView(int i, View convertView, ViewGroup viewGroup) {
		DeptNameViewHolder deptViewHolder;
		// When the view is reused, the holder comes from the tag instead of new lookups.
		if (convertView == null) {
			deptViewHolder = new DeptNameViewHolder();
			convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dept, null);
			deptViewHolder.nameText = convertView.findViewById(ViewIds.dept_tv);
			convertView.setTag(deptViewHolder);
			
		}
		else{
			deptViewHolder = (DeptNameViewHolder) convertView.getTag();
		}
		String dept = items.get(i);
		deptViewHolder.nameText.setText(dept);
		// The else branch resets the color, because a reused view may still carry the selected
		// color.
		if (selectedPosition == i) {
			deptViewHolder.nameText.setTextColor(0xFF30CFD0);
		} else {
			deptViewHolder.nameText.setTextColor(0xFF333333);
		}
		
		return convertView;
	}
	class DeptNameViewHolder {
		TextView nameText;
	}
	
}
