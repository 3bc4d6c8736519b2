/*
 * Lists consumable tools with name, count and price, and in edit mode 1 adds a tappable check icon
 * to each row. Selection state lives on each item's selected flag: ToolSelectListener flips it,
 * redraws and calls onSelectionChanged. The row body gets a CheckInClickListener. setEditMode only
 * stores the mode, so rows show it once they are bound again.
 */
package app.nurse.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.res9.DimenIds;
import app.res9.DrawableResources;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.util.AppHelper;
import dranodor.net.res.nurse.GetToolsRes;

public class ToolsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	ToolsListener listener;
	ArrayList<GetToolsRes.ToolsDetails> items = new ArrayList<GetToolsRes.ToolsDetails>();
	private Activity activity;
	Resources resources;
	private int selectedPosition = -1;
	/**
	 * 1 means selection mode; any other value hides the select area.
	 */
	private int editMode = 0;

	public ToolsAdapter(ArrayList<GetToolsRes.ToolsDetails> details, Resources resources, Activity activity) {
		this.items = details;
		this.activity = activity;
		this.resources = resources;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		return 111;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (!(holder instanceof ToolsViewHolder)) {
			return;
		}
		final GetToolsRes.ToolsDetails item = items.get(position);
		String name = item.getConsumablesName();
		int count = item.getCount();
		double price = item.getPrice();
		// For name "gauze", count 2, price 3.5 and unit "/pc", the row reads "gauze×2(￥3.5/pc)".
		String unit = item.getUnit();
		((ToolsViewHolder) holder).nameText.setText(
				name + "×" + count + "(￥" + price + unit + ")");
		((ToolsViewHolder) holder).detailLayout.setOnClickListener(new CheckInClickListener(this, position));
		// The select area is shown only in mode 1. In every other mode it is hidden, which also
		// clears it on recycled rows.
		if (editMode == 1) {
			//选择模式
			((ToolsViewHolder) holder).selectLayout.setVisibility(View.VISIBLE);
			ImageView selectView = ((ToolsViewHolder) holder).checkIcon;
			// The icon's width and height are both set to padding_18 in pixels on every bind,
			// whatever the layout gave it.
			ViewGroup.LayoutParams para = selectView.getLayoutParams();
			para.width = AppHelper.getDimensionPx(DimenIds.padding_18);
			para.height = AppHelper.getDimensionPx(DimenIds.padding_18);
			selectView.setLayoutParams(para);
			// The check image follows the item's selected flag, so the rebind after a toggle shows
			// the new state.
			if (item.isSelected()) {
				selectView.setImageResource(DrawableResources.icon_nurse_right);
			} else {
				selectView.setImageResource(DrawableResources.icon_nurse_none);
			}
			((ToolsViewHolder) holder).selectLayout.setOnClickListener(new ToolSelectListener(this, item, position));
		} else {
			((ToolsViewHolder) holder).selectLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		RecyclerView.ViewHolder holder = null;
		if (i == 111) {
			View view = View.inflate(activity, R.layout.item_nurse_tools, null);
			holder = new ToolsViewHolder(view);
		}
		return holder;
	}

	/**
	 * Caches the name text, row body, select area and check icon of one row view for reuse across
	 * binds.
	 */
	public static class ToolsViewHolder extends RecyclerView.ViewHolder {
		private TextView nameText;
		private View detailLayout;
		private final View selectLayout;
		private ImageView checkIcon;

		public ToolsViewHolder(View view) {
			super(view);
			nameText = (TextView) view.findViewById(ViewIds.tv_tools_details);
			detailLayout = view.findViewById(ViewIds.rv_tools_details);
			selectLayout = view.findViewById(ViewIds.rv);
			checkIcon = (ImageView) view.findViewById(ViewIds.iv72);
		}
	}

	public void setListener(ToolsListener listener) {
		this.listener = listener;
	}

	/**
	 * onSelectionChanged fires after each select toggle, once the list has been redrawn.
	 */
	public interface ToolsListener {
		void onItemClicked(int position);

		void onSelectionChanged();
	}

	/**
	 * Does not notify the adapter; call notifyDataSetChanged afterwards to show or hide the select
	 * areas on rows already on screen.
	 */
	public void setEditMode(int editMode) {
		this.editMode = editMode;
	}
}
