/*
 * Shows one row per service category with its name and a nested, non-scrolling list of that
 * category's service details. Each bind builds a new TeamRequirementAdapter2 and
 * NestedLinearLayoutManager for the row and attaches a ServiceDetailForwarder. Clicks on any
 * detail therefore reach this adapter's TeamServiceClickListener. That listener is read when a
 * click happens, not at bind time.
 */
package app.nurse.adapter2;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.util.Logger;
import dranodor.net.res.nurse2.GetTeamRequirementListRes;

/**
 * 团队列表 - 列表
 */
public class TeamRequirementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 服务项目
     */
    private ArrayList<GetTeamRequirementListRes.ServiceObj> services = new ArrayList<>();
    private Activity activity;
    private int selectedPosition = -1;
    Resources resources;
    public TeamRequirementAdapter(ArrayList<GetTeamRequirementListRes.ServiceObj> services, Resources resources, Activity activity) {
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
        if (holder instanceof TeamViewHolder) {
            GetTeamRequirementListRes.ServiceObj serviceObj = services.get(position);
            // Serialises the whole item to JSON with a new Gson on every bind and logs it under a
            // tag that includes the position, so this work repeats on each scroll.
            Logger.logWithTag("serviceObj + " + position, new Gson().toJson(serviceObj));
            ((TeamViewHolder) holder).titleView.setText(serviceObj.classificationVo.getClassificationName());
            ((TeamViewHolder) holder).recyclerView.setLayoutManager(new NestedLinearLayoutManager(this,activity));
            ArrayList<GetTeamRequirementListRes.ServiceDetailsObj>  serviceDetailList = serviceObj.serviceDetailList;
            TeamRequirementAdapter2 adapter = new TeamRequirementAdapter2(serviceDetailList,resources,activity);
            ((TeamViewHolder) holder).recyclerView.setAdapter(adapter);
            // The forwarder holds this adapter rather than the listener, which lets a listener set
            // later still receive detail clicks.
            adapter.setListener(new ServiceDetailForwarder(this));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 111) {
            // Inflated with a null root, so the row's XML layout_ size attributes are not applied.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_nurse_requirement_list1, null);
            return new TeamViewHolder(view);
        }
        return null;
    }

    static public class TeamViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final RecyclerView recyclerView;

        public TeamViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.tv_name);
            recyclerView = itemView.findViewById(ViewIds.rc_data);
        }
    }
    @Override
    public int getItemViewType(int position) {
        return 111;
    }


    /**
     * Read by ServiceDetailForwarder; while it is null, detail clicks are dropped.
     */
    TeamServiceClickListener listener;

    public void setListener(TeamServiceClickListener listener) {
        this.listener = listener;
    }

    /**
     * onServiceAction receives the events that the inner adapter raises as onServiceDelete.
     */
    public interface TeamServiceClickListener  {
        void onServiceClick(int position,GetTeamRequirementListRes.ServiceDetailsObj service);
        void onServiceAction(int position,GetTeamRequirementListRes.ServiceDetailsObj service);
    }

}
