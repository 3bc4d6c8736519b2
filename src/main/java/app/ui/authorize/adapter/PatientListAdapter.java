/*
 * Shows one row per patient: a header with the patient name and masked mobile number, and below it
 * a nested list of that patient's records. Each bind creates a new LinearLayoutManager and
 * ApplyRecordAdapter over the entry's list and wires in a PatientForwardListener. Record clicks
 * therefore reach the PatientActionListener set here as bare records, without positions.
 */
package app.ui.authorize.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.lorleren.pat.R;
import app.util.AppHelper;
import modulebase.net.res.authorize.SearchAllDataRes;
import modulebase.net.res.authorize.SearchPersonRes;

public class PatientListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SearchAllDataRes.AllDataRes2> patients = new ArrayList<>();
    /**
     * Package-visible so PatientForwardListener reads it at click time; while it is null, clicks
     * are dropped.
     */
    PatientActionListener listener;
    private Context context;

    private boolean limited = false;
    Resources resources;

    private int selectedPosition=-1;
    public PatientListAdapter(List<SearchAllDataRes.AllDataRes2> deviceDataList, Resources resources, Context context) {
        this.patients = deviceDataList;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        if (limited) {
            int count = patients.size();
            // Limited mode caps the count at 7 once six or more patients exist; for example, 8
            // give 7.
            return count >= 6 ? 7 : count;
        } else {
            return patients.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (limited) {
            if (position <= 5) return 111;
            else return 112;
        } else {
            return 111;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PatientViewHolder) {

            SearchAllDataRes.AllDataRes2 res=patients.get(position);

            // The header comes from userInfo; the mobile number goes through AppHelper.maskPhone
            // and is separated from the name by two spaces.
            SearchPersonRes.PersonRes patRes=res.userInfo;
            String nameHint = patRes.patName + "  " + AppHelper.maskPhone(patRes.patMobile);
            ((PatientViewHolder) holder).nameView.setText(nameHint);

            ((PatientViewHolder) holder).recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // A fresh nested adapter on every bind keeps a recycled row from showing the previous
            // patient's records; it shares the entry's list rather than copying it.
            ApplyRecordAdapter applyRecordAdapter = new ApplyRecordAdapter(res.list, resources, context);
            ((PatientViewHolder) holder).recyclerView.setAdapter(applyRecordAdapter);
            applyRecordAdapter.setListener(new PatientForwardListener(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            // Uses the same item layout as UserTypeAdapter.
            View itemView = View.inflate(context, R.layout.item_my_application1, null);
            return new PatientViewHolder(itemView);
        }
        return null;
    }

    public void setListener(PatientActionListener listener) {
        this.listener = listener;
    }

    public interface PatientActionListener {
        void onCheck(SearchAllDataRes.AllDataRes allDataRes); //查看

        void onDisassociate(SearchAllDataRes.AllDataRes allDataRes);//取消
    }

    //item
    public static class PatientViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private final View rowView;
        private TextView typeView;
        private final RecyclerView recyclerView;

        public PatientViewHolder(View itemView) {
            super(itemView);
            // The name text goes into the view with id tv_time.
            nameView = itemView.findViewById(R.id.tv_time);
            rowView = itemView.findViewById(R.id.rv_view);
            typeView = itemView.findViewById(R.id.tv_type);
            recyclerView = itemView.findViewById(R.id.rc_data);
        }
    }
}
