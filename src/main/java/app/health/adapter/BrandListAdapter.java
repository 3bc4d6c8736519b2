/*
 * Shows one row per brand, and each row holds its own vertical RecyclerView of that brand's device
 * details. On every bind the row gets a fresh LinearLayoutManager and a fresh DeviceAdapter over
 * the brand's detail list. A BrandDetailForwarder then passes the inner adapter's bind clicks up
 * to the listener set through setListener. The caller's list is held by reference, so its current
 * size drives getItemCount.
 */
package app.health.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import com.elvitec.pat.mhealthcare.net.res.MyDeviceRes;

import java.util.ArrayList;

public class BrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<MyDeviceRes.MyDeviceDetails2> brands = new ArrayList<>();
    /**
     * Package-visible so BrandDetailForwarder can read it when a click arrives; while it is null,
     * detail clicks go nowhere.
     */
    OnDetailClickListener listener;
    private Context context;
    private int selectedPosition = -1;
    public boolean expanded=false;
    Resources resources;

    public BrandListAdapter(ArrayList<MyDeviceRes.MyDeviceDetails2> brands, Resources resources, Context context) {
        this.brands = brands;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, and it is the one type onCreateViewHolder inflates.
        return 111;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BrandViewHolder) {
            MyDeviceRes.MyDeviceDetails2 details2 = brands.get(position);
            String brandName = details2.getBrandName();
            // TextUtils.isEmpty covers both null and empty names; the empty-text branch clears any
            // title a recycled holder still shows.
            if (!TextUtils.isEmpty(brandName)) {
                ((BrandViewHolder) holder).titleView.setText(brandName);
            } else {
                ((BrandViewHolder) holder).titleView.setText("");
            }

            // A new layout manager and adapter are built on each bind, so a recycled row does not
            // keep the previous brand's details.
            LinearLayoutManager descLayoutManager = new LinearLayoutManager(context);
            ((BrandViewHolder) holder).detailsView.setLayoutManager(descLayoutManager);
            ArrayList<MyDeviceRes.MyDeviceDetails3> details3List = details2.getList();
            // A null or empty detail list hides the nested list with GONE, so it takes no space in
            // the row.
            if (details3List != null && details3List.size() > 0) {
                ((BrandViewHolder) holder).detailsView.setVisibility(View.VISIBLE);
                DeviceAdapter contentAdapter = new DeviceAdapter(details3List, resources, context);
                ((BrandViewHolder) holder).detailsView.setAdapter(contentAdapter);
                // The forwarder holds this adapter rather than the listener itself, so a listener
                // set after binding still receives clicks.
                contentAdapter.setListener(new BrandDetailForwarder(this));
            } else {
                ((BrandViewHolder) holder).detailsView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            // Inflating with the parent and false gives the row layout params from the
            // RecyclerView without attaching it, since RecyclerView attaches it itself.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_device_second, parent, false);
            return new BrandViewHolder(itemView);
        }
        return null;
    }

    /**
     * Stores the flag and calls notifyDataSetChanged, which rebinds every visible row and so
     * rebuilds each nested adapter.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    public void setListener(OnDetailClickListener listener) {
        this.listener = listener;
    }

    public interface OnDetailClickListener {
        void onDetailClick(int poss, MyDeviceRes.MyDeviceDetails3 details3);
    }

    //item
    public static class BrandViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private RecyclerView detailsView;

        public BrandViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            detailsView = itemView.findViewById(R.id.rc_details);
        }
    }
}
