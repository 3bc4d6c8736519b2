/*
 * Shows one row per service with its name, icon and a nested list of that service's patients. The
 * nested list is built with a fresh PatientListAdapter each time a row is bound. Taps on a
 * patient's content area arrive from PatientListAdapter as onPatientAction and are passed to this
 * adapter's listener as onPatientClick. Taps on the patient icon stop here. Each row has a divider
 * below it, hidden on the last row.
 */
package app.nurse.adapter2;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.res9.DrawableResources;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.image.ImageLoader2;
import dranodor.net.res.nurse.NurseServiceTypeRes;
import dranodor.net.res.nurse2.GetRequirementListRes;

public class RequirementServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<GetRequirementListRes.ServiceDetailsObj> services = new ArrayList<>();
    private Activity activity;
    private int selectedPosition = -1;
    Resources resources;
    public RequirementServiceAdapter(ArrayList<GetRequirementListRes.ServiceDetailsObj> services, Resources resources, Activity activity) {
        this.services = services;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ServiceViewHolder) {
            // With 3 services, position 2 hides the divider while positions 0 and 1 show it. The
            // divider is set in both cases because rows are recycled.
            if (position == services.size()-1) {
                ((ServiceViewHolder) holder).divider.setVisibility(View.GONE);
            } else {
                ((ServiceViewHolder) holder).divider.setVisibility(View.VISIBLE);
            }
            GetRequirementListRes.ServiceDetailsObj service = services.get(position);
            ((ServiceViewHolder) holder).titleView.setText(service.classificationDetailVo.getServiceName());
            ((ServiceViewHolder) holder).listView.setLayoutManager(new ServiceListLayoutManager(this, activity));
            ImageLoader2.loadImage(activity,service.classificationDetailVo.getIcon(),DrawableResources.icon_service_default,((ServiceViewHolder) holder).iconView);
            ArrayList<GetRequirementListRes.PatientInfos> userList = service.userList;
            // A new adapter and layout manager on every bind means the inner list is rebuilt each
            // time the row rebinds. It reads straight from service.userList with no copy.
            PatientListAdapter adapter = new PatientListAdapter(userList,resources,activity);
            ((ServiceViewHolder) holder).listView.setAdapter(adapter);
            adapter.setListener(new PatientListAdapter.PatientActionListener() {
                @Override
                public void onPatientClick(int position, GetRequirementListRes.PatientInfos service) {

                }

                @Override
                public void onPatientAction(int position, GetRequirementListRes.PatientInfos service) {
                    if (listener != null) {
                        listener.onPatientClick(position,service);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 111) {
            View view = View.inflate(activity, R.layout.item_nurse_requirement_list2, null);
            return new ServiceViewHolder(view);
        }
        return null;
    }

    static public class ServiceViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final RecyclerView listView;
        private final View divider;
        private final ImageView iconView;

        public ServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.tv_name);
            iconView = itemView.findViewById(ViewIds.iv_icon);
            divider = itemView.findViewById(ViewIds.view_213);
            listView = itemView.findViewById(ViewIds.rc_data);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    /**
     * Read when a patient is tapped, not at bind time. While it is null, the inner callback
     * forwards nothing.
     */
    OnRequirementClickListener listener;

    public void setListener(OnRequirementClickListener listener) {
        this.listener = listener;
    }

    public interface OnRequirementClickListener  {
        void onServiceDetailClick(int position, GetRequirementListRes.PatientInfos service, NurseServiceTypeRes.AllService.ServiceDetails serviceDetail);
        void onPatientClick(int position,GetRequirementListRes.PatientInfos service);

    }
}
