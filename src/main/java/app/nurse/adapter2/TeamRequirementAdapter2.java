/*
 * Lists service requirement entries. Each row shows the service icon and name, a non-scrolling
 * three-span grid of its patients, the patient count and a price subtotal. Every bind builds a new
 * TeamStaggeredLayoutManager and PatientListAdapter2 for that grid. Clicks on the delete icon, the
 * name and the arrow go through position-holding listener classes to the TeamRequirementListener,
 * which is read at click time, so it may be set after binding.
 */
package app.nurse.adapter2;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import app.image.ImageLoader2;
import app.res9.DrawableResources;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse.PersonRes;
import dranodor.net.res.nurse2.GetTeamRequirementListRes;

public class TeamRequirementAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    TeamRequirementListener listener;
    Resources resources;
    /**
     * Replaced in the constructor by the caller's list; the click listener classes read it by
     * position when a click happens.
     */
    ArrayList<GetTeamRequirementListRes.ServiceDetailsObj> items = new ArrayList<>();
    private int selectedPosition = -1;// 选中的位置

    public interface TeamRequirementListener {
        void onServiceDelete(int index, GetTeamRequirementListRes.ServiceDetailsObj obj);

        void onServiceClick(int index, GetTeamRequirementListRes.ServiceDetailsObj obj);
    }


    public TeamRequirementAdapter2(ArrayList<GetTeamRequirementListRes.ServiceDetailsObj> items, Resources resources, Activity activity) {
        this.items = items;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TeamRequirementViewHolder) {

            //最后一个隐藏间隔条
            if (position == items.size() - 1) {
                ((TeamRequirementViewHolder) holder).dividerView.setVisibility(View.GONE);
            } else {
                ((TeamRequirementViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
            }
            // Each entry must carry non-null classificationDetailVo, patientList and payInfo,
            // because they are dereferenced without checks.
            GetTeamRequirementListRes.ServiceDetailsObj obj = items.get(position);
            ((TeamRequirementViewHolder) holder).nameText.setText(obj.classificationDetailVo.getServiceName());

            TeamStaggeredLayoutManager layoutManager = new TeamStaggeredLayoutManager(this, 3, StaggeredGridLayoutManager.VERTICAL);
            ((TeamRequirementViewHolder) holder).patientsRecycler.setLayoutManager(layoutManager);

            //图标
            ImageLoader2.loadImage(activity, obj.classificationDetailVo.getIcon(), DrawableResources.icon_service_default, ((TeamRequirementViewHolder) holder).iconView);

            // The count label reads, for example, "共3人  小计：" for three patients.
            ArrayList<PersonRes.PersonDetails> perList = obj.patientList;
            ((TeamRequirementViewHolder) holder).countText.setText("共" + perList.size() + "人  小计：");

            // Converted to double before dividing by 100 so the fraction survives: 1999 shows
            // "￥19.99", while 1000 shows "￥10.0" because the double is printed as is.
            double pay = obj.payInfo.actuallyAmount * 1.0;
            ((TeamRequirementViewHolder) holder).priceText.setText("￥" + pay / 100);

            PatientListAdapter2 adapter = new PatientListAdapter2(perList, resources, activity);
            ((TeamRequirementViewHolder) holder).patientsRecycler.setAdapter(adapter);


            //监听
            ((TeamRequirementViewHolder) holder).deleteView.setOnClickListener(new TeamDeleteClickListener(this, position));
            ((TeamRequirementViewHolder) holder).nameText.setOnClickListener(new TeamNameClickListener(this, position));
            ((TeamRequirementViewHolder) holder).arrowView.setOnClickListener(new TeamArrowClickListener(this, position));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 111:
                // Inflated without a parent, so the XML root's layout attributes are dropped and
                // the row gets default layout params from the outer list's layout manager.
                View view = LayoutInflater.from(activity).inflate(R.layout.item_nurse_team_requirement_list2, null, false);
                holder = new TeamRequirementViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * May be left null; each click listener checks it before calling.
     */
    public void setListener(TeamRequirementListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    /**
     * The fields are private but still reachable from the enclosing TeamRequirementAdapter2, which
     * is the only code that reads them.
     */
    public static class TeamRequirementViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final TextView countText;
        private final ImageView deleteView;
        private final ImageView arrowView;
        private final ImageView iconView;
        private final TextView priceText;
        private final View dividerView;
        private final RecyclerView patientsRecycler;

        public TeamRequirementViewHolder(View view) {
            super(view);
            nameText = view.findViewById(ViewIds.tv_name);
            countText = view.findViewById(ViewIds.tv_num);
            priceText = view.findViewById(ViewIds.tv_price);
            iconView = view.findViewById(ViewIds.iv_icon);
            arrowView = view.findViewById(ViewIds.iv_arrow);
            deleteView = view.findViewById(ViewIds.iv_delete);
            dividerView = view.findViewById(ViewIds.view_213);
            patientsRecycler = view.findViewById(ViewIds.rc_data);
        }
    }
}
