/*
 * Lists ContentBean items in a RecyclerView as floor group rows and child rows that share the
 * mdoc_item_hos_floor layout. bindDataViewHolder picks bindGroup or bindChild from isGroup. Each
 * of those shows one section and hides the other, so a reused holder never shows both.
 * createHeaderView builds a separate header from the same layout with the child section hidden,
 * and bindHeaderView writes into it the label of the item at the given position.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.TagRecyclerAdapter;
import app.model.TreeNode;
import dranodor.ui.bean.ContentBean;

public class HospitalFloorAdapter extends TagRecyclerAdapter<ContentBean, HospitalFloorAdapter.FloorHolder> {

	public HospitalFloorAdapter(RecyclerView recyclerView) {
		super(recyclerView);
	}

	@Override
	protected int getDataCount() {
		// The count is the plain item count, so group rows and child rows each take one position.
		return items.size();
	}
	
	class FloorHolder extends BaseRecyclerAdapter<HospitalFloorAdapter.FloorHolder>.BaseViewHolder {

		public FloorHolder(View itemView) {
			super(itemView);
			groupView = itemView.findViewById(ViewIds.group_view);
			childView = itemView.findViewById(ViewIds.chiled_view);
			groupMsg = (TextView) itemView.findViewById(ViewIds.group_msg_tv);
			childMsg = (TextView) itemView.findViewById(ViewIds.chiled_msg_tv);
			lineView = itemView.findViewById(ViewIds.line_view);
		}
		View groupView;
		TextView groupMsg;

		View childView;
		TextView childMsg;

		View lineView;

	}

	public void bindGroup(FloorHolder holder, ContentBean bean) {
		holder.childView.setVisibility(View.GONE);
		holder.groupView.setVisibility(View.VISIBLE);
		// The label gets an F suffix, so a label of 3 reads 3F; the header built from the same
		// layout shows the same text.
		holder.groupMsg.setText(bean.label + "F");
	}

	@Override
	protected FloorHolder createDataViewHolder(ViewGroup parent, int viewType) {
		Context context = parent.getContext();
		View view = LayoutInflater.from(context).inflate(R.layout.mdoc_item_hos_floor, parent, false);
		return new FloorHolder(view);
	}

	@Override
	protected void bindDataViewHolder(FloorHolder holder, int index) {
		ContentBean contentBean = items.get(index);
		if (contentBean.isGroup) {
			bindGroup(holder, contentBean);
		} else {
			bindChild(holder, contentBean);
		}
	}

	public void bindChild(FloorHolder holder, ContentBean bean) {
		// The divider follows the children list, which must not be null: an empty list hides the
		// divider, and any entry shows it.
		if (bean.children.size() == 0) {
			holder.lineView.setVisibility(View.GONE);
		} else {
			holder.lineView.setVisibility(View.VISIBLE);
		}
		holder.childView.setVisibility(View.VISIBLE);
		holder.groupView.setVisibility(View.GONE);
		holder.childMsg.setText(bean.title);
	}

	@Override
	public void toggleGroup(int groupPosition, boolean isExpand) {

	}

	@Override
	public void bindHeaderView(int groupPosition, View headerView) {
		TreeNode treeNode = items.get(groupPosition);
		TextView groupMsg = headerView.findViewById(ViewIds.group_msg_tv);
		groupMsg.setText(treeNode.label + "F");
	}

	@Override
	public View createHeaderView(Context context) {
		View headerView = LayoutInflater.from(context).inflate(R.layout.mdoc_item_hos_floor, null);
		View childView = headerView.findViewById(ViewIds.chiled_view);
		childView.setVisibility(View.GONE);
		return headerView;
	}
}
