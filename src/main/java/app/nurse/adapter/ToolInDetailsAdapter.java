/*
 * Lists tools as single styled lines of name, count and price followed by a trailing label;
 * tapping a line reports its position through ToolInDetailsListener. The shown count depends on
 * countMode, which setCountMode changes and then redraws every row. A new click listener is made
 * on each bind and carries that bind's position.
 */
package app.nurse.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lib.common.util.text.format.SpanUtil;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse.ToolDetailsRes;

public class ToolInDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private ArrayList<ToolDetailsRes.Details> items = new ArrayList<ToolDetailsRes.Details>();
	private Activity activity;
	Resources resources;
	private int selectedIndex = -1;
	ToolInDetailsListener listener;
	/**
	 * Only the value "1" shows the real amount; any other value, including this initial empty
	 * string, shows 1.
	 */
	private String countMode = "";

	public ToolInDetailsAdapter(ArrayList<ToolDetailsRes.Details> list, Resources resources, Activity activity) {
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
		return 111;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (!(holder instanceof InDetailsViewHolder)) {
			return;
		}
		ToolDetailsRes.Details item = items.get(position);
		String name = item.getName();
		int count = item.getAmount();
		double money = item.getMoney();
		int showAmount = 1;
		// With amount 4 and price 12.5, mode "1" gives "name×4 (￥12.5元)", and any other mode gives
		// "name×1 (￥12.5元)".
		if (TextUtils.equals("1", countMode)) {
			showAmount = 0 + count;
		}
		// Builds one styled line from two colour codes and two text parts: the item text and a
		// trailing label.
		Spanned span = SpanUtil.getColorSpanned(new String[]{"#888888", "#1CC5A2"},
				new String[]{
						name + "×" + showAmount + " (￥" + money + "元)",
						"   查看"});
		((InDetailsViewHolder) holder).contentText.setText(span);
		((InDetailsViewHolder) holder).contentText.setOnClickListener(new DetailsClickListener(this, position));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		RecyclerView.ViewHolder holder = null;
		if (i == 111) {
			View view = View.inflate(activity, R.layout.item_nurse_tools_in_details, null);
			holder = new InDetailsViewHolder(view);
		}
		return holder;
	}

	public static class InDetailsViewHolder extends RecyclerView.ViewHolder {
		private TextView contentText;

		public InDetailsViewHolder(View view) {
			super(view);
			contentText = (TextView) view.findViewById(ViewIds.tv_tools_details);
		}
	}

	/**
	 * Calls notifyDataSetChanged so all visible rows bind again with the new count rule.
	 */
	public void setCountMode(String countMode) {
		this.countMode = countMode;
		notifyDataSetChanged();
	}

	/**
	 * With no listener set, DetailsClickListener ignores taps on a line.
	 */
	public void setListener(ToolInDetailsListener listener) {
		this.listener = listener;
	}


	/**
	 * Receives the adapter position of the tapped line, as it was when that row was last bound.
	 */
	public interface ToolInDetailsListener {
		void onItemClicked(int position);
	}
}
