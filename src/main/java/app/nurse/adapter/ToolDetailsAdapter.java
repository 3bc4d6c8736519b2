/*
 * Shows a read-only list of tool details, one row per item with its detail name and a
 * "specification × amount" line. A tip text appears under the last row only. The adapter keeps the
 * caller's list object, so changes the caller makes to it appear after the next notify.
 */
package app.nurse.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse.ToolDetailsRes;

public class ToolDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private ArrayList<ToolDetailsRes.Details> items = new ArrayList<ToolDetailsRes.Details>();
	private Activity activity;
	Resources resources;
	private int selectedIndex = -1;

	public ToolDetailsAdapter(ArrayList<ToolDetailsRes.Details> list, Resources resources, Activity activity) {
		this.items = list;
		this.activity = activity;
		this.resources = resources;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Every row uses the single view type 111, which is the only type onCreateViewHolder
		// builds a holder for.
		return 111;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (!(holder instanceof DetailsViewHolder)) {
			return;
		}
		ToolDetailsRes.Details item = items.get(position);
		int count = item.getAmount();
		String detailsName = item.getDetailName();
		// For specification "10ml" and amount 3, the second text reads "10ml × 3".
		String specification = item.getSpecificationName();
		((DetailsViewHolder) holder).nameText.setText(detailsName);
		((DetailsViewHolder) holder).amountText.setText(specification + " × " + count);
		// With three items, only position 2 shows the tip and positions 0 and 1 hide it. Setting
		// GONE also clears a tip left on a recycled row.
		if (position == items.size() - 1) {
			((DetailsViewHolder) holder).lipsText.setVisibility(View.VISIBLE);
		} else {
			((DetailsViewHolder) holder).lipsText.setVisibility(View.GONE);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		RecyclerView.ViewHolder holder = null;
		if (i == 111) {
			View view = View.inflate(activity, R.layout.item_nurse_tools_details, null);
			holder = new DetailsViewHolder(view);
		}
		return holder;
	}

	/**
	 * Looks up the name, amount and tip text views once per row view, so each bind can reuse them.
	 */
	public static class DetailsViewHolder extends RecyclerView.ViewHolder {
		private TextView nameText;
		private TextView amountText;
		private TextView lipsText;

		public DetailsViewHolder(View view) {
			super(view);
			nameText = (TextView) view.findViewById(ViewIds.tv_tools_details);
			amountText = (TextView) view.findViewById(ViewIds.tv_tools_amount);
			lipsText = (TextView) view.findViewById(ViewIds.tv_lips);
		}
	}

}
