/*
 * Shows popular departments as icon-and-name cells in a RecyclerView grid. getGridLayoutManager
 * picks the column count from the current item count, so it should be called after the items are
 * set. Taps go to dispatchItemClick, which looks up the department and passes it with its position
 * to OnHotDeptClickListener.
 */
package app.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import dranodor.net.res.department.HotStdDept;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.ListRecyclerAdapter;
import app.doc.consult2.DeptDocQueryView;
import app.image.ImageLoader2;
import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;

public class HotDeptAdapter extends ListRecyclerAdapter<HotStdDept, HotDeptAdapter.HotDeptViewHolder> {
	
	private Context context;
	private DeptDocQueryView delegate;
	
	public HotDeptAdapter(Context context, DeptDocQueryView delegate) {
		this.context = context;
		this.delegate = delegate;
	}
	
	/**
	 * Sizes 4, 5, 8 and 10 fill whole rows of 4 or 5 columns, and 6 gives two rows of 3. Any other
	 * size uses 3 columns; for example, 7 items lay out as rows of 3, 3 and 1.
	 */
	public GridLayoutManager getGridLayoutManager() {
		int size = items.size();
		int count = 3;
		switch (size) {
			case 4:
				count = 4;
				break;
			case 5: 
				count = 5;
				break;
			case 6:
				count = 3;
				break;
			case 8:
				count = 4;
				break;
			case 10:
				count = 5;
				break;
			default:
				count = 3;
				break;
		}
		return new GridLayoutManager(context, count);
	}
	
	@Override
	protected HotDeptViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hot_dept_item, null);
		return new HotDeptViewHolder(view);
	}
	
	@Override
	public void dispatchItemClick(View v, int p) {
		// The item is fetched before the listener check, so an out-of-range position throws even
		// with no listener set.
		HotStdDept hotDept = items.get(p);
		if (hotDeptClickListener != null) {
			hotDeptClickListener.onItemClick(hotDept, p);
		}
	}
	
	@Override
	protected void bindDataViewHolder(HotDeptViewHolder holder, int i) {
		HotStdDept hotDept = items.get(i);
		// The default drawable is used while the icon loads or when loading fails.
		ImageLoader2.loadImage(context, hotDept.deptIcon, DrawableIds.default_hot_dept, holder.iconView);
		holder.nameView.setText(hotDept.deptName);
	}
	
	/**
	 * An inner class, because it extends the generic BaseViewHolder of BaseRecyclerAdapter.
	 */
	public class HotDeptViewHolder extends BaseRecyclerAdapter<HotDeptAdapter.HotDeptViewHolder>.BaseViewHolder {
		ImageView iconView;
		TextView nameView;
		public HotDeptViewHolder(View itemView) {
			super(itemView);
			iconView = itemView.findViewById(ViewIds.dept_icon_iv);
			nameView = itemView.findViewById(ViewIds.dept_name_tv);
		}
	}
	
	/**
	 * When it is null, taps are dropped in dispatchItemClick.
	 */
	public OnHotDeptClickListener hotDeptClickListener;
	public void setOnItemClickListener(OnHotDeptClickListener listener) {
		this.hotDeptClickListener = listener;
	}
	public interface OnHotDeptClickListener {
		public void onItemClick(HotStdDept hotDept, int position);
	}
}
