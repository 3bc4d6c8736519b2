/*
 * Shows service categories, each row holding a title and a nested three-column staggered grid of
 * its services, backed by a new ServiceDetailAdapter. Taps on services in any category go through
 * ServiceDetailListenerForwarder to the single OnServiceTypeClickListener of this adapter. The
 * receiver gets the service's index within its category and the ServiceDetails object, never the
 * category position. A category whose list is null or empty hides its grid.
 */
package app.nurse.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import dranodor.net.res.nurse.NurseServiceTypeRes;
import com.lorleren.pat.R;
import app.res9.ViewIds;

public class ServiceTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The caller's list, held by reference; getItemCount and binds read it directly.
     */
    private ArrayList<NurseServiceTypeRes.AllService> services = new ArrayList<>();
    private Context context;
    private int selectedPosition = RecyclerView.NO_POSITION;
    Resources resources;
    /**
     * Read when a nested tile is tapped, not when a row is bound, so setting it after binding
     * still takes effect.
     */
    OnServiceTypeClickListener clickListener;

    public ServiceTypeAdapter(ArrayList<NurseServiceTypeRes.AllService> services, Resources resources, Context a) {
        this.services = services;
        this.context = a;
        this.resources = resources;

    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ServiceTypeViewHolder) {

            NurseServiceTypeRes.AllService d = services.get(position);

            String typeName = d.getClassificationName();
            // An empty or null category name clears the title, so a rebound row never shows an
            // older name.
            if (!TextUtils.isEmpty(typeName)) {
                ((ServiceTypeViewHolder) holder).titleView.setText(typeName);
            } else {
                ((ServiceTypeViewHolder) holder).titleView.setText("");
            }

            // A layout manager cannot be attached to two RecyclerViews, so each bind builds a new
            // one, which replaces whatever the nested list had.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

            ((ServiceTypeViewHolder) holder).detailsList.setLayoutManager(layoutManager);
             ArrayList<NurseServiceTypeRes.AllService.ServiceDetails> items = d.getList();
            // With a null or empty list, the grid is only hidden; no adapter is set in that case.
            if (items != null && items.size() > 0) {
                ((ServiceTypeViewHolder) holder).detailsList.setVisibility(View.VISIBLE);

                ServiceDetailAdapter adapter = new ServiceDetailAdapter(items, resources, context);
                ((ServiceTypeViewHolder) holder).detailsList.setAdapter(adapter);

                // One forwarder per bind links this row's tiles to this adapter's listener.
                adapter.setOnServiceDetailClickListener(new ServiceDetailListenerForwarder(this));

            } else {
                ((ServiceTypeViewHolder) holder).detailsList.setVisibility(View.GONE);
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 111) {
            View v = View.inflate(context, R.layout.item_nurse_service, null);
            holder = new ServiceTypeViewHolder(v);
        }
        return holder;
    }

    public void setOnServiceTypeClickListener(OnServiceTypeClickListener l) {
        this.clickListener = l;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    public interface OnServiceTypeClickListener {
        /**
         * pos is the service's index inside its category and o is that ServiceDetails, as relayed
         * by ServiceDetailListenerForwarder.
         */
        void onServiceTypeClick(int pos, Object o);
    }

    public static class ServiceTypeViewHolder extends RecyclerView.ViewHolder {


        private TextView titleView;
        private RecyclerView detailsList;

        public ServiceTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.tv_title);
            detailsList = itemView.findViewById(ViewIds.rc_details);

        }
    }


}
