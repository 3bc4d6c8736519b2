/*
 * Shows express addresses as a single-choice list, marking the row whose position equals
 * selectedIndex with icon_select_true and every other row with icon_select_false. The selection is
 * held as an index, not an item: it is set by setSelectedIndex or selectDefault and read back by
 * getSelectedIndex. Each change calls notifyDataSetChanged so the icons redraw.
 */
package app.express.address2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.adapter.SimpleListAdapter;
import lorrizo.net.res.express.ExpressAddrRes;
import app.res.drawable2.DrawableIds;
import com.lorleren.pat.R;

/**
 * 选择快递地址
 */
public class ExpressAddressOptionAdapter extends SimpleListAdapter<ExpressAddrRes> {
    /**
     * -1 means nothing is selected; since no row has position -1, every row then shows the
     * unselected icon.
     */
    private int selectedIndex = -1;

    /**
     * Appending leaves earlier positions, and so the current selectedIndex, pointing at the same
     * address.
     */
    public void addAddress(ExpressAddrRes addrRes) {
        items.add(addrRes);
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * 选择默认地址
     */
    public void selectDefault() {
        // Picks the first address flagged default; if none is flagged, selectedIndex keeps its
        // previous value, so -1 stays -1.
        for (int i = 0; i < items.size(); i++) {
            ExpressAddrRes res = items.get(i);
            if (res.isDefault) {
                selectedIndex = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        AddressOptionHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express_addr_option, null);
            holder = new AddressOptionHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AddressOptionHolder) convertView.getTag();
        }
        ExpressAddrRes addrRes = items.get(position);
        holder.nameText.setText(addrRes.name);
        holder.phoneText.setText(addrRes.mobile);
        String address = addrRes.areaName + " " + addrRes.address;
        holder.addressText.setText(address);
        // Both icons are set explicitly because a recycled view keeps the icon of the row it
        // showed before.
        if (selectedIndex == position) {
            holder.checkIcon.setImageResource(DrawableIds.icon_select_true);
        } else {
            holder.checkIcon.setImageResource(DrawableIds.icon_select_false);
        }
        return convertView;
    }

    class AddressOptionHolder {
        TextView nameText, phoneText, addressText;
        ImageView checkIcon;

        AddressOptionHolder(View view) {
            checkIcon = (ImageView) view.findViewById(R.id.addr_option_iv);
            nameText = (TextView) view.findViewById(R.id.user_name_tv);
            phoneText = (TextView) view.findViewById(R.id.user_phone_tv);
            addressText = (TextView) view.findViewById(R.id.user_addr_tv);
        }
    }
}
