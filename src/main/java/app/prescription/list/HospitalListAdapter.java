/*
 * ListView adapter for hospital options (YyghYyxx). It reuses recycled row views through a
 * HospitalViewHolder kept in each view's tag. Each row shows the hospital name, level text,
 * address and a rounded image loaded through ImageLoader2.
 */
package app.prescription.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.resource2.DrawableRes;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.ui.adapter.SimpleListAdapter;
import app.image.ImageLoader2;

import mroom.net.res.registered.YyghYyxx;

public class HospitalListAdapter extends SimpleListAdapter<YyghYyxx> {
    private Context context;

    public HospitalListAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View createView(int position, View view, ViewGroup viewGroup) {
        HospitalViewHolder holder;
        // A fresh view is inflated and its child views are cached in a holder stored as the tag. A
        // recycled view gets its holder back from the tag, so findViewById runs only once per
        // view.
        if (view == null) {
            holder = new HospitalViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.hos_item_option, null);
            holder.image = view.findViewById(IdRes.hos_iv);
            holder.addressText = view.findViewById(IdRes.hospital_adr_tv);
            holder.nameText = view.findViewById(IdRes.hospital_name_tv);
            holder.levelText = view.findViewById(IdRes.hospital_level_tv);
            holder.lineView = view.findViewById(IdRes.line_view);
            view.setTag(holder);
        } else {
            holder = (HospitalViewHolder) view.getTag();
        }
        YyghYyxx option = items.get(position);
        holder.nameText.setText(option.yymc);
        holder.levelText.setText(option.getHosLevel());
        holder.addressText.setText(option.yydz);
        // Passes DrawableRes.hos_pic as the default drawable and 5 as the corner value.
        ImageLoader2.loadRoundedCorners(context, option.yytp, DrawableRes.hos_pic, 5, holder.image);
        // The divider is hidden on the first row and shown on all others.
        holder.lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        return view;
    }


    /**
     * Caches the row's child views so recycled rows skip the lookups.
     */
    class HospitalViewHolder {
        ImageView image;
        TextView nameText;
        TextView levelText;
        TextView addressText;
        View lineView;
    }
}
