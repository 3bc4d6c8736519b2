/*
 * Fills list rows for hospitals through the SimpleListAdapter base, reusing the tagged holder when
 * a view is handed back. Each row shows the hospital name in one text view and the distance
 * followed by the address in the other.
 */
package app.adapter.prescription;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import mroom.net.res.drugs.SysHos;

import com.lorleren.pat.R;

import app.ui.adapter.SimpleListAdapter;

/**
 * 医院列表适配器。
 * 显示医院名称、距离、地址。
 */
public class SysHosAdapter extends SimpleListAdapter<SysHos> {

    class ShopViewHolder {
        private TextView nameView;
        private TextView addressView;

        ShopViewHolder(View item) {
            this.nameView = (TextView) item.findViewById(R.id.shop_name_tv);
            this.addressView = (TextView) item.findViewById(R.id.shop_adr_tv);
        }
    }

    @Override
    protected View createView(int position, View item, ViewGroup parent) {
        ShopViewHolder holder;
        if (item == null) {
            item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drug_shop, null);
            holder = new ShopViewHolder(item);
            item.setTag(holder);
        } else {
            holder = (ShopViewHolder) item.getTag();
        }
        SysHos shop = this.items.get(position);
        holder.nameView.setText(shop.hosName);
        String distance = shop.getDistanceValue();
        // An empty or null distance drops the prefix, so the address shows alone; otherwise two
        // spaces follow the distance, e.g. D gives D, two spaces, then the address.
        String distText = !TextUtils.isEmpty(distance) ? distance + "  " : "";
        holder.addressView.setText(distText + shop.hosAddress);
        return item;
    }
}
