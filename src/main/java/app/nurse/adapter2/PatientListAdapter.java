/*
 * Shows one row per patient with a name, payable and reduced amounts, and a badge with a remaining
 * count when a free-care entitlement applies. Each row has two tap targets that report through
 * PatientActionListener. The content area calls onPatientAction via PatientItemClickListener, and
 * the icon calls onPatientClick via PatientClickListener. The list passed in is kept as given, and
 * each row reads from it at bind time.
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

import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse2.GetRequirementListRes;

/**
 * 陪护人/老人
 */
public class PatientListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Resources resources;
    ArrayList<GetRequirementListRes.PatientInfos> patients = new ArrayList<>();
    private Activity activity;
    private int selectedPosition = -1;
    public PatientListAdapter(ArrayList<GetRequirementListRes.PatientInfos> services, Resources resources, Activity activity) {
        this.patients = services;
        this.activity = activity;
        this.resources = resources;
    }
    @Override
    public int getItemCount() {
        return patients.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PatientViewHolder) {
            GetRequirementListRes.PatientInfos service = patients.get(position);
            ((PatientViewHolder) holder).nameView.setText(service.homePatient.getName());
            GetRequirementListRes.AllPayFeeEntity entity = service.payInfo;
            // Amounts are shown divided by 100.0, so a payableAmount of 2550 shows as "应付：￥25.5".
            // With no payInfo both fields are cleared, so a recycled row does not keep the
            // previous patient's amounts.
            if (entity!=null) {
                ((PatientViewHolder) holder).payView.setText("应付：￥"+entity.payableAmount/100.0);
                ((PatientViewHolder) holder).freeView.setText("减免：￥"+entity.deductionAmount/100.0);
            } else {
                ((PatientViewHolder) holder).payView.setText("");
                ((PatientViewHolder) holder).freeView.setText("");
            }
            GetRequirementListRes.EnjoyOldHealthInfo entity2 = service.welfareInfo;//全免
            GetRequirementListRes.EnjoyOldHealthInfo entity3 = service.enjoyOldHealthInfo;//半免
            // welfareInfo is checked first. When both flags are set, the full-free icon and
            // welfareInfo.surplusNumber win. When neither is set, the icon and count are hidden,
            // so a recycled row drops any old badge.
            if (entity2.flag) {
                ((PatientViewHolder) holder).typeIcon.setVisibility(View.VISIBLE);
                ((PatientViewHolder) holder).countView.setVisibility(View.VISIBLE);
                ((PatientViewHolder) holder).typeIcon.setImageResource(DrawableIds.icon_nurse_all_free);
                ((PatientViewHolder) holder).countView.setText(""+entity2.surplusNumber);
            } else if (entity3.flag) {
                ((PatientViewHolder) holder).typeIcon.setVisibility(View.VISIBLE);
                ((PatientViewHolder) holder).countView.setVisibility(View.VISIBLE);
                ((PatientViewHolder) holder).typeIcon.setImageResource(DrawableIds.icon_nurse_part_free2);
                ((PatientViewHolder) holder).countView.setText(""+entity3.surplusNumber);
            } else {
                ((PatientViewHolder) holder).typeIcon.setVisibility(View.GONE);
                ((PatientViewHolder) holder).countView.setVisibility(View.GONE);
            }

            ((PatientViewHolder) holder).contentView.setOnClickListener(new PatientItemClickListener(PatientListAdapter.this, position));

            ((PatientViewHolder) holder).iconView.setOnClickListener(new PatientClickListener(PatientListAdapter.this, position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 111) {
            // Inflated without a parent, so the layout_ size attributes on the XML root are not
            // applied to this row.
            View view = View.inflate(activity, R.layout.item_nurse_requirement_list3, null);
            return new PatientViewHolder(view);
        }
        return null;
    }

    static public class PatientViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView countView;
        private final TextView freeView;
        private final TextView payView;
        private final View iconView;
        private final ImageView typeIcon;
        private final View contentView;

        public PatientViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.tv_show);
            countView = itemView.findViewById(ViewIds.tv_count);
            payView = itemView.findViewById(ViewIds.tv_pay);
            freeView = itemView.findViewById(ViewIds.tv_free);
            iconView = itemView.findViewById(ViewIds.iv_icon);
            typeIcon = itemView.findViewById(ViewIds.im_type);
            contentView = itemView.findViewById(ViewIds.rl_content);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    /**
     * May be null; both click listener classes check it before calling.
     */
    PatientActionListener listener;

    public void setListener(PatientActionListener listener) {
        this.listener = listener;
    }

    /**
     * onPatientClick fires from the row icon and onPatientAction from the content area, each with
     * the row index and its patient.
     */
    public interface PatientActionListener  {
        void onPatientClick(int position,GetRequirementListRes.PatientInfos patient);
        void onPatientAction(int position, GetRequirementListRes.PatientInfos patient);

    }
}
