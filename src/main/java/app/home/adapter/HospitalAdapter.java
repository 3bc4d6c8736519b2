/*
 * Binds YyghYyxx records to list rows inflated from hos_item_option. createView builds a
 * HospitalHolder when no row is offered for reuse and keeps it as the row's tag, or reads the
 * holder back from a reused row. It then fills in the name, the address, the level text and a
 * rounded-corner image loaded from yytp, with hos_pic as the placeholder.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dranodor.net.res.hos.YyghYyxx;

import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.ui.adapter.SimpleListAdapter;
import app.image.ImageLoader2;

public class HospitalAdapter extends SimpleListAdapter<YyghYyxx> {
	private Context context;

	public HospitalAdapter(Context context) {
		this.context = context;
	}

	class HospitalHolder {
	  	// 医院图标
        ImageView hospitalImage;
        // 医院名称
        TextView hospitalName;
        // 地址
        TextView hospitalAddress;
        // 医院 等级
        TextView hospitalLevel;

        View lineView;
	}
	
	@Override
	protected View createView(int position, View view, ViewGroup root) {
		HospitalHolder holder;
		// Reading the tag back works because every row this method creates carries a
		// HospitalHolder.
		if (view == null) {
			holder = new HospitalHolder();

			view = LayoutInflater.from(context).inflate(R.layout.hos_item_option, null);
			holder.hospitalImage = (ImageView) view.findViewById(ViewIds.hos_iv);
			holder.hospitalAddress = (TextView) view.findViewById(ViewIds.hospital_adr_tv);
			holder.hospitalName = (TextView) view.findViewById(ViewIds.hospital_name_tv);
			holder.hospitalLevel = (TextView) view.findViewById(ViewIds.hospital_level_tv);
			holder.lineView = view.findViewById(ViewIds.line_view);

			view.setTag(holder);
		}else{
			holder = (HospitalHolder) view.getTag();
		}
		YyghYyxx model = items.get(position);
		// 设置 医院 名称
		holder.hospitalName.setText(model.yymc);
		// 地址
		holder.hospitalAddress.setText(model.yydz);
		// 等级
		holder.hospitalLevel.setText(model.getHosLevel());

		// 设置医院图标
		ImageLoader2.loadRoundedCorners(context, model.yytp, DrawableIds.hos_pic, 5, holder.hospitalImage);

		// Both branches are needed because rows are reused: a row first built for position 0, with
		// its divider gone, must show the divider again when it is bound to, say, position 5.
		if (position == 0) {
			holder.lineView.setVisibility(View.GONE);
		}else{
			holder.lineView.setVisibility(View.VISIBLE);
		}
		return view;
	}
}
