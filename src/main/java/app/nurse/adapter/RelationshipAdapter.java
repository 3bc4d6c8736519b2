/*
 * Shows MoneyRes.MoneyDetail2 entries as a single-choice list of check boxes, each labelled with
 * the amount followed by " 元". checkedPosition holds the chosen row. On a tap,
 * RelationshipClickListener sets it, deferring through RelationshipCheckUpdater while the
 * RecyclerView is laying out, and rebinds all rows so only that row stays checked. It then reports
 * the amount through RelationshipListener.
 */
package app.nurse.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse.MoneyRes;

/**
 * 金额适配器
 */
public class RelationshipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Package-private so the click listener can read the tapped item's amount.
	 */
	ArrayList<MoneyRes.MoneyDetail2> items;
	/**
	 * -1 means no amount has been chosen, so no row is checked until the first tap.
	 */
	int checkedPosition = -1;
	Resources resources;
	private Context context;
	RecyclerView recyclerView;

	public RelationshipAdapter(ArrayList<MoneyRes.MoneyDetail2> items, Resources resources, Context context, RecyclerView recyclerView) {
		this.items = items;
		this.context = context;
		this.resources = resources;
		this.recyclerView = recyclerView;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * 绑定View
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Both branches set the state because holders are reused. The checked row is made
		// unclickable, so tapping it again neither unchecks it nor repeats the callback.
		if (holder instanceof RelationshipViewHolder) {
			//本行是否选中
			if (checkedPosition == position) {
				((RelationshipViewHolder) holder).checkBox.setChecked(true);
				((RelationshipViewHolder) holder).checkBox.setClickable(false);
			} else {
				((RelationshipViewHolder) holder).checkBox.setChecked(false);
				((RelationshipViewHolder) holder).checkBox.setClickable(true);
			}

			((RelationshipViewHolder) holder).checkBox.setText(items.get(position).getMoney() + " 元");

			((RelationshipViewHolder) holder).checkBox.setOnClickListener(new RelationshipClickListener(this, holder, position));
		}
	}

	/**
	 * 创建View
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		RecyclerView.ViewHolder holder = null;
		if (type == 111) {
			holder = new RelationshipViewHolder(View.inflate(context, R.layout.item_nurse_person_relationship, null));
		}

		return holder;
	}

	/**
	 * 金额选择监听器
	 */
	public interface RelationshipListener {
		/**
		 * Receives getMoney() of the tapped item, not the formatted label text.
		 */
		void onMoneySelected(String money);
	}

	RelationshipListener listener;

	/**
	 * 金额选择监听器
	 */
	public void setListener(RelationshipListener listener) {
		this.listener = listener;
	}


	public static class RelationshipViewHolder extends RecyclerView.ViewHolder {
		CheckBox checkBox;

		public RelationshipViewHolder(View itemView) {
			super(itemView);
			checkBox = (CheckBox) itemView.findViewById(ViewIds.cb_relationship);
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Always 111, matching the only type onCreateViewHolder builds.
		return 111;
	}

}
