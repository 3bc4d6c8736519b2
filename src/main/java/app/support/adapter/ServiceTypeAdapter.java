package app.support.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.elvitec.pat.msupportworker.net.res.SupportServiceListRes;

import java.util.ArrayList;

import com.lorleren.pat.R;

/**
 * Shows service categories, each row holding a title, a message and a nested two-column grid of
 * that category's services. Every bind builds a fresh grid layout manager and, when the category
 * has services, a fresh ServiceAdapter. That adapter's selections go through
 * ServiceDetailsForwarder into this adapter's ServiceTypeListener. The position handed on is the
 * service's index inside its category, not the category row's position.
 */
public class ServiceTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by ServiceDetailsForwarder at selection time, so it may be set after rows are bound;
     * while null, selections are dropped.
     */
    ServiceTypeListener listener;
    private ArrayList<SupportServiceListRes.ServiceType> types = new ArrayList<>();
    private Context context;
    Resources resources;
    private int selectedPosition = -1;

    public ServiceTypeAdapter(ArrayList<SupportServiceListRes.ServiceType> types, Resources resources, Context context) {
        this.types = types;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public int getItemViewType(int pos) {
        return 111;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ServiceTypeViewHolder) {
            SupportServiceListRes.ServiceType type = types.get(position);
            ServiceTypeViewHolder viewHolder = (ServiceTypeViewHolder) holder;
            viewHolder.titleView.setText(type.typeName);
            viewHolder.msgView.setText(type.typeMsg);
            // A new manager on each bind gives a recycled row a clean one, since a layout manager
            // can be attached to only one RecyclerView.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                    StaggeredGridLayoutManager.VERTICAL);
            viewHolder.detailList.setLayoutManager(layoutManager);
            ArrayList<SupportServiceListRes.ServiceDetails> services = type.detailList;

            // A null or empty detail list hides the grid so the row shows only its texts; whatever
            // adapter a recycled row had stays attached but invisible.
            if (services != null && services.size() > 0) {
                viewHolder.detailList.setVisibility(View.VISIBLE);
                ServiceAdapter adapter = new ServiceAdapter(services, resources, context);
                viewHolder.detailList.setAdapter(adapter);
                adapter.setListener(new ServiceDetailsForwarder(this));
            } else {
                viewHolder.detailList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            return new ServiceTypeViewHolder(View.inflate(context, R.layout.item_support_service1, null));
        } else {
            return null;
        }
    }

    public static class ServiceTypeViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView msgView;
        private RecyclerView detailList;

        public ServiceTypeViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            msgView = (TextView) view.findViewById(R.id.tv_msg);
            detailList = (RecyclerView) view.findViewById(R.id.rc_data);
        }
    }

    public void setListener(ServiceTypeListener listener) {
        this.listener = listener;
    }

    public interface ServiceTypeListener {
        /**
         * position is the index within the category's detail list, and details is the entry at
         * that index.
         */
        void onServiceDetailClick(int position, SupportServiceListRes.ServiceDetails details);
    }
}
