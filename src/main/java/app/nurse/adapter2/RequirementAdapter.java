/*
 * Shows a two-level requirement list. Each row displays one ServiceObj's classification name above
 * a nested RecyclerView fed by a RequirementServiceAdapter over that object's serviceDetailList.
 * Clicks inside the nested list reach a RequirementItemListener that carries the outer row index
 * and forwards them to this adapter's OnRequirementListener. Every bind builds a fresh layout
 * manager and nested adapter for the row.
 */
package app.nurse.adapter2;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse.NurseServiceTypeRes;
import dranodor.net.res.nurse2.GetRequirementListRes;

public class RequirementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; getItemCount and binding read the caller's list directly, so changes to
     * it show after a notify.
     */
    private ArrayList<GetRequirementListRes.ServiceObj> serviceObjs = new ArrayList<>();
    Resources resources;
    OnRequirementListener listener; // Click event listener
    private int selectedPosition = -1;
    private Activity activity;

    public RequirementAdapter(ArrayList<GetRequirementListRes.ServiceObj> plans, Resources resources, Activity activity) {
        this.serviceObjs = plans;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return serviceObjs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Guards the casts below; only RequirementViewHolder is ever created.
        if (viewHolder instanceof RequirementViewHolder) {
            GetRequirementListRes.ServiceObj serviceObj = serviceObjs.get(i);
            // Tag
            ((RequirementViewHolder) viewHolder).titleView.setText(serviceObj.classificationVo.getClassificationName());
            // Services
            ((RequirementViewHolder) viewHolder).recyclerView.setLayoutManager(new NonScrollServiceLayoutManager(this, activity));
            // Each ServiceObj's own detail list backs the nested adapter.
            ArrayList<GetRequirementListRes.ServiceDetailsObj> serviceDetailList = serviceObj.serviceDetailList;
            RequirementServiceAdapter serviceAdapter = new RequirementServiceAdapter(serviceDetailList, resources, activity);
            ((RequirementViewHolder) viewHolder).recyclerView.setAdapter(serviceAdapter);
            // The listener captures the outer index i, so events report the requirement row, not
            // the nested item index.
            serviceAdapter.setListener(new RequirementItemListener(this, i));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // getItemViewType always returns 111, so the null return below is never reached.
        if (viewType == 111) {
            // Inflating against the parent with attachToRoot false keeps the row's XML layout
            // params.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_nurse_requirement_list1, viewGroup, false);
            return new RequirementViewHolder(view);
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the single view type 111.
        return 111;
    }

    // Interface: item click listener
    public interface OnRequirementListener {
        /**
         * position is the outer requirement row index.
         */
        void onRequirementSelected(int position, GetRequirementListRes.PatientInfos patientInfos);
        /**
         * Carries the outer row index together with the patient and the service detail chosen in
         * the nested list.
         */
        void onRequirementDetailSelected(int position, GetRequirementListRes.PatientInfos patientInfos, NurseServiceTypeRes.AllService.ServiceDetails serviceDetails);
    }

    // Set click listener
    public void setListener(OnRequirementListener listener) {
        // Read when a click happens, so it can be set before or after binding.
        this.listener = listener;
    }



    /**
     * ViewHolder
     */
    public static class RequirementViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final RecyclerView recyclerView;

        public RequirementViewHolder(View view) {
            super(view);
            // Both views are looked up once per holder; a missing id leaves the field null.
            titleView = (TextView) view.findViewById(ViewIds.tv_name);
            recyclerView = (RecyclerView) view.findViewById(ViewIds.rc_data);
        }
    }
}
