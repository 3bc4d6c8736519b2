/*
 * Binds SysHosRes entries into rows and opens a detail screen for the tapped one. createView
 * recycles views through a holder kept in the view's tag and loads each picture with rounded
 * corners. It attaches a PositionClickListener that carries the row position. onItemMoved reads
 * the item at that position and starts MServiceOrganizationDetailsActivity with its id.
 */
package app.adapter.organization;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import modulebase.ui.activity.AppApplication;

import lorletor.net.res.organiztion.SysHosRes;
import lorletor.ui.activity.organization.MServiceOrganizationDetailsActivity;

import app.image.ImageLoader2;
import app.util.IntentUtil;

import app.drawable2.DrawableRes;
import com.lorleren.pat.R;

import app.ui.adapter.SimpleListAdapter;

/**
 * List adapter for organizations. Each row shows the hospital's picture, name, phone and address;
 * tapping a row opens that organization's detail screen.
 */
public class OrganizationListAdapter extends SimpleListAdapter<SysHosRes> {

    private AppApplication listener;

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        OrganizationListViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.mservice_item_organization_list, parent, false);
            viewHolder = new OrganizationListViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OrganizationListViewHolder) convertView.getTag();
        }

        SysHosRes item = items.get(position);
        // The picture is loaded with a corner value of 5 and DrawableRes.default_image as the
        // fallback drawable.
        ImageLoader2.loadRoundedCorners(parent.getContext(), item.getHosPic(), DrawableRes.default_image, 5 , viewHolder.hosImageView);
        viewHolder.nameText.setText(item.getHosName());
        // The phone number gets a "Phone: " label by string concatenation, so a null number shows
        // as the text "null".
        viewHolder.phoneText.setText("电话: " + item.getHosPhone());
        viewHolder.addressText.setText(item.getHosAddress());

        // The listener is replaced on each bind because a recycled view may now show a different
        // position.
        convertView.setOnClickListener(new PositionClickListener(position));
        return convertView;
    }

    @Override
    protected void onItemMoved(int position, int id) {
        // The position indexes straight into items, so it must still be in range when the click
        // arrives, or get throws.
        super.onItemMoved(position, id);
        SysHosRes item = items.get(position);
        IntentUtil.startActivity(MServiceOrganizationDetailsActivity.class,item.getId());
    }

    public void setListener(AppApplication listener) {
        this.listener = listener;
    }

    /**
     * Caches the four child views so findViewById runs only when a row is first inflated.
     */
    class OrganizationListViewHolder {
        ImageView hosImageView;
        TextView nameText;
        TextView phoneText;
        TextView addressText;

        public OrganizationListViewHolder(View convertView) {
            hosImageView = (ImageView) convertView.findViewById(R.id.hos_iv);
            nameText = (TextView) convertView.findViewById(R.id.name_tv);
            phoneText = (TextView) convertView.findViewById(R.id.phone_tv);
            addressText = (TextView) convertView.findViewById(R.id.address_tv);
        }
    }


}
