/*
 * Lists hospitals as rows with a rounded-corner picture, a name, a level text and an address. The
 * holder's views are looked up once, when a row is first inflated, and reused after that. Each row
 * except the first shows a divider line.
 */
package app.registration.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import mhos.net.res.registered.YyghYyxx;

import app.res7.DrawableIds;
import app.res7.DrawableRes;
import com.lorleren.pat.R;
import app.ui.adapter.SimpleListAdapter;
import app.image.ImageLoader2;

public class HospitalOptionAdapter extends SimpleListAdapter<YyghYyxx> {

    private Context context;

    public HospitalOptionAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View createView(final int position, View convertView, ViewGroup parent) {
        // The holder is filled field by field right after inflation and stored as the view's tag,
        // so recycled views skip all findViewById calls.
        final HospitalHolder holder;

        if (convertView == null) {
            holder = new HospitalHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.hos_item_option, null);
            holder.hospitalImage = (ImageView) convertView.findViewById(R.id.hos_iv);
            holder.addressView = (TextView) convertView.findViewById(R.id.hospital_adr_tv);
            holder.nameView = (TextView) convertView.findViewById(R.id.hospital_name_tv);
            holder.levelView = (TextView) convertView.findViewById(R.id.hospital_level_tv);
            holder.lineView = convertView.findViewById(R.id.line_view);
            convertView.setTag(holder);
        } else {
            holder = (HospitalHolder) convertView.getTag();
        }

        YyghYyxx hospital = items.get(position);
        holder.nameView.setText(hospital.yymc);
        // The level text comes from getHosLevel rather than a raw field.
        holder.levelView.setText(hospital.getHosLevel());
        holder.addressView.setText(hospital.yydz);

        // Corner radius handed to every image load below.
        int round = 5;
        // These two exact names each get their own placeholder. Any other name uses the default
        // hospital placeholder, so a recycled row never keeps the previous picture.
        if (TextUtils.equals("示范诊所", hospital.yymc)) {
            ImageLoader2.loadRoundedCorners(context, hospital.yytp, DrawableIds.hos_pic, round, holder.hospitalImage);
        } else if (TextUtils.equals("示范诊所(南区)", hospital.yymc)) {
            ImageLoader2.loadRoundedCorners(context, hospital.yytp, DrawableRes.icon_xc, round, holder.hospitalImage);
        } else {
            ImageLoader2.loadRoundedCorners(context, hospital.yytp, DrawableIds.hos_pic, round, holder.hospitalImage);
        }

        // The line is hidden on row 0 and visible on every other row. It is set on every bind, so
        // recycled views stay consistent.
        holder.lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        return convertView;
    }


    /**
     * A plain holder whose fields are filled in createView rather than by a constructor.
     */
    class HospitalHolder {
        ImageView hospitalImage;
        TextView nameView;
        TextView levelView;
        TextView addressView;

        View lineView;
    }
}
