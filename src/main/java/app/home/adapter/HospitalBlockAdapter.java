/*
 * Shows HospitalBlockRes entries as rows of mdoc_item_hos_block that hold only the block name.
 * createView inflates a row and its BlockHolder once and stores the holder as the row's tag. On
 * reuse it reads the holder back before setting the name.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dranodor.net.res.hos.HospitalBlockRes;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.ui.adapter.SimpleListAdapter;

public class HospitalBlockAdapter extends SimpleListAdapter<HospitalBlockRes> {
	private Context context;

	public HospitalBlockAdapter(Context context) {
		this.context = context;
	}

	class BlockHolder {
		// 名称
		TextView blockName;
		/**
		 * The lookup runs once per inflated row; later binds reach the TextView through the tag.
		 */
		public BlockHolder(View view) {
			blockName = (TextView) view.findViewById(ViewIds.block_name_tv);
		}
	}
	
	@Override
	protected View createView(int position, View view, ViewGroup root) {
		BlockHolder blockHolder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.mdoc_item_hos_block, null);
			blockHolder = new BlockHolder(view);
			view.setTag(blockHolder);
		}else{
			blockHolder = (BlockHolder) view.getTag();
		}
		
		HospitalBlockRes blockRes = items.get(position);
		
		// 设置名称
		blockHolder.blockName.setText(blockRes.name);
		return view;
	}
}
