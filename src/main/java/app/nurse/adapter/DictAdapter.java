/*
 * Shows a list of string maps as a single-choice column of check boxes, each labelled with its
 * map's "dictVal" entry. selectedPosition holds the chosen row. A tap handled by
 * DictItemClickListener, or a call to setSelectedPosition, writes it and rebinds every row so that
 * only that row stays checked. A tap that lands while the RecyclerView is laying out has its write
 * deferred through DictCheckUpdater.
 */
package app.nurse.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Map;

import com.lorleren.pat.R;
import app.res9.ViewIds;

/**
 * 字典
 */
public class DictAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private ArrayList<Map<String, String>> diseases;
	/**
	 * Index of the checked row, or -1 when no row is checked. It is package-private so the click
	 * listener and the posted updater can write it.
	 */
	int selectedPosition = -1;
	Resources resources;
	private Context context;
	RecyclerView recyclerView;

	public DictAdapter(ArrayList<Map<String, String>> diseases, Resources resources, Context context, RecyclerView recyclerView) {
		this.diseases = diseases;
		this.context = context;
		this.resources = resources;
		this.recyclerView = recyclerView;
	}

	@Override
	public int getItemCount() {
		return diseases.size();
	}

	/**
	 * 绑定View
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Both branches set the checked and clickable state because holders are reused. The
		// selected row is made unclickable, so tapping it again cannot uncheck it.
		if (holder instanceof DictViewHolder) {
			//本行是否选中
			if (selectedPosition == position) {
				((DictViewHolder) holder).checkBox.setChecked(true);
				((DictViewHolder) holder).checkBox.setClickable(false);
			} else {
				((DictViewHolder) holder).checkBox.setChecked(false);
				((DictViewHolder) holder).checkBox.setClickable(true);
			}

			((DictViewHolder) holder).checkBox.setText(diseases.get(position).get("dictVal"));

			((DictViewHolder) holder).checkBox.setOnClickListener(new DictItemClickListener(this, holder, position));
		}
	}

	/**
	 * 创建View
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		RecyclerView.ViewHolder holder = null;
		if (type == 111) {
			holder = new DictViewHolder(View.inflate(context, R.layout.item_nurse_person_relationship, null));
		}

		return holder;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * Rebinds every row at once. Unlike the click path, it does not check isComputingLayout, so
	 * call it outside a layout pass.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	public static class DictViewHolder extends RecyclerView.ViewHolder {
		CheckBox checkBox;

		public DictViewHolder(View itemView) {
			super(itemView);
			checkBox = (CheckBox) itemView.findViewById(ViewIds.cb_relationship);
		}
	}

	/**
	 * There is a single view type, so the 111 branch in onCreateViewHolder is always taken.
	 */
	@Override
	public int getItemViewType(int position) {
		return 111;
	}
}
