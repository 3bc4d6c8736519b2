/*
 * Shows a list of prescriptions, each as a card with department, doctor, date, type and total
 * cost, plus a nested RecyclerView of its drugs that can be expanded or collapsed. Expansion state
 * is stored on each ExpressDrugObj in mIsExtend rather than in the adapter; a DrugToggleListener
 * flips it and calls notifyItemChanged, which rebinds that card. The drugs field is
 * package-visible so that listener can read and update it. Each bind gives the nested list a fresh
 * DrugDetailAdapter on a NonScrollingLayoutManager.
 */
package app.express.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.resource2.DrawableRes;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import mroom.net.res.express.ExpressDetailsRes;

public class ExpressDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Resources resources;
    ArrayList<ExpressDetailsRes.ExpressDrugObj> drugs = new ArrayList<ExpressDetailsRes.ExpressDrugObj>();
    private DetailsListener listener;
    private int selectedPosition = -1;
    private boolean expanded = false;
    private Context context;

    public ExpressDetailsAdapter(ArrayList<ExpressDetailsRes.ExpressDrugObj> drugs, Resources resources, Context context) {
        this.drugs = drugs;
        this.context = context;

        this.resources = resources;

    }

    @Override
    public int getItemCount() {
        return drugs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DrugViewHolder) {
            ExpressDetailsRes.ExpressDrugObj drug = drugs.get(position);
            DrugViewHolder h = (DrugViewHolder) holder;
            h.nameView.setText(drug.deptname + "  " + drug.docname);
            h.timeView.setText(drug.costdate);
            // Type and total share one line, e.g. totalcost 35.5 shows as the project type, four
            // spaces, then ￥35.5.
            h.numView.setText(drug.projecttype + "    ￥" + drug.totalcost);
            h.preNumView.setText("处方编号：" + drug.identificationnumber);

            // Text, arrow icon and list visibility switch together in both branches, because a
            // reused holder still shows whatever state its previous card left.
            if (drug.mIsExtend) {
                h.drugList.setVisibility(View.VISIBLE);
                h.arrowView.setImageResource(DrawableRes.icon_close_pre);
                h.extendView.setText("收起");
            } else {
                h.extendView.setText("详情");
                h.drugList.setVisibility(View.GONE);
                h.arrowView.setImageResource(DrawableRes.icon_extend_pre);
            }


            // A new listener is set on every bind so the captured position matches the card now
            // shown in this holder.
            h.extendLayout.setOnClickListener(new DrugToggleListener(this, position));

            // A new adapter and layout manager are built on every bind. With null or empty
            // details, the nested list's adapter is cleared.
            if (drug.details != null && drug.details.size() > 0) {
                ArrayList<ExpressDetailsRes.ExpressDrugDe> details = drug.details;
                DrugDetailAdapter adapter = new DrugDetailAdapter(details, resources, context);
                // The nested list cannot scroll vertically, so vertical drags are left to the
                // outer list.
                h.drugList.setLayoutManager(new NonScrollingLayoutManager(this, context));
                h.drugList.setAdapter(adapter);
            } else {
                h.drugList.setAdapter(null);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only view type 111 builds a DrugViewHolder; getItemViewType returns 111 for every
        // position, so the two must stay in step.
        if (viewType == 111) {
            holder = new DrugViewHolder(
                    View.inflate(context, R.layout.item_express_drugs, null));
        }
        return holder;
    }


    public static class DrugViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView timeView;
        private final TextView numView;
        private final TextView preNumView;
        private final TextView extendView;
        private final ImageView arrowView;
        private final View contentLayout;
        private final View extendLayout;
        private final RecyclerView drugList;

        public DrugViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(IdRes.tv_name);
            timeView = (TextView) view.findViewById(IdRes.tv_time);
            numView = (TextView) view.findViewById(IdRes.tv_num);
            preNumView = (TextView) view.findViewById(IdRes.tv_pre_num);
            extendView = (TextView) view.findViewById(IdRes.tv_extend);
            arrowView = (ImageView) view.findViewById(IdRes.iv22);
            extendLayout = view.findViewById(IdRes.rl_extend);
            contentLayout = view.findViewById(IdRes.rl_content);
            drugList = (RecyclerView) view.findViewById(IdRes.rc_drug);
        }
    }


    @Override
    public int getItemViewType(int position) {
        return 111;
    }


    /**
     * Declares no methods; setListener only stores the instance.
     */
    public interface DetailsListener {
    }

    public void setListener(DetailsListener listener) {
        this.listener = listener;
    }
}
