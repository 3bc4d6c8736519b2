/*
 * Shows one row per person in a service order: the person's name, whether supplies are needed, the
 * fee, and an icon for any free or discounted status. Each bind reads only the row's userInfo, its
 * option and selected supply lists and actuallyFee from the item list. No click handling is set up
 * here.
 */
package app.nurse.adapter2;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.res.nurse.GetToolsRes;
import dranodor.net.res.nurse.PersonRes;
import dranodor.net.res.nurse2.GetNurseOrderListRes;
import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;

public class ServiceOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the caller's list in the constructor.
     */
    private ArrayList<GetNurseOrderListRes.OrganizationServiceObj3> items = new ArrayList<>();
    private Activity activity;
    private int selectedPosition = -1;
    Resources resources;

    public ServiceOrderAdapter(ArrayList<GetNurseOrderListRes.OrganizationServiceObj3> items, Resources resources, Activity activity) {
        this.items = items;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ServiceOrderHolder) {
            GetNurseOrderListRes.OrganizationServiceObj3 item = items.get(position);
            // userInfo is used without a null check, so every item has to carry one.
            PersonRes.PersonDetails personDetails = item.userInfo;
            ((ServiceOrderHolder) holder).nameText.setText(personDetails.getName());
            ArrayList<GetToolsRes.ToolsDetails> optionConsumeList = item.optionConsumeList;
            ArrayList<GetToolsRes.ToolsDetails> selectedConsumeList = item.selectedConsumeList;
            // The needs-supplies text shows when options exist; with no options it still shows if
            // selections exist, otherwise the no-supplies text. For example, empty options with
            // one selection gives the needs-supplies text.
            if (optionConsumeList == null || optionConsumeList.size() == 0) {
                ((ServiceOrderHolder) holder).toolsText.setText("需要耗材");
                if (selectedConsumeList == null || selectedConsumeList.size() == 0) {
                    ((ServiceOrderHolder) holder).toolsText.setText("无需耗材");
                }
            } else {
                ((ServiceOrderHolder) holder).toolsText.setText("需要耗材");
            }

            // Fee is in hundredths, and the division stays in double: actuallyFee 2550 shows as
            // ￥25.5.
            double mPrice = item.actuallyFee;
            ((ServiceOrderHolder) holder).priceText.setText("￥" + mPrice / 100);
            // For welfareFlag "1", freeType picks the icon: "no" or "unavailable" hides it, "all"
            // and "part" set their own images, and any other value leaves it visible with the
            // view's last image. Otherwise enjoyHealthFlag "1" shows the second partial-free icon,
            // and anything else hides it.
            if (TextUtils.equals("1", personDetails.welfareFlag)) {
                ((ServiceOrderHolder) holder).typeIcon.setVisibility(View.VISIBLE);

                String freType = personDetails.freeType;
                if (TextUtils.equals("no", freType) || TextUtils.equals("unavailable", freType)) {
                    ((ServiceOrderHolder) holder).typeIcon.setVisibility(View.GONE);
                } else if (TextUtils.equals("all", freType)) {
                    ((ServiceOrderHolder) holder).typeIcon.setVisibility(View.VISIBLE);
                    ((ServiceOrderHolder) holder).typeIcon.setImageResource(DrawableIds.icon_nurse_all_free);
                } else if (TextUtils.equals("part", freType)) {
                    ((ServiceOrderHolder) holder).typeIcon.setVisibility(View.VISIBLE);
                    ((ServiceOrderHolder) holder).typeIcon.setImageResource(DrawableIds.icon_nurse_part_free);
                }
            } else if (TextUtils.equals("1", personDetails.enjoyHealthFlag)) {
                ((ServiceOrderHolder) holder).typeIcon.setVisibility(View.VISIBLE);
                ((ServiceOrderHolder) holder).typeIcon.setImageResource(DrawableIds.icon_nurse_part_free2);
            } else {
                ((ServiceOrderHolder) holder).typeIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View baseLayout = null;

        switch (viewType) {
            case 111:
                // Inflated against the parent without attaching, so the XML layout params of the
                // row root are kept.
                baseLayout = LayoutInflater.from(activity).inflate(R.layout.item_nurse_order4, parent, false);
                viewHolder = new ServiceOrderHolder(baseLayout);
                break;
        }
        return viewHolder;
    }

    /**
     * Row views looked up once per inflated layout.
     */
    public static class ServiceOrderHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final TextView toolsText;
        private final TextView priceText;
        private final ImageView typeIcon;

        public ServiceOrderHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(ViewIds.tv_name);
            toolsText = (TextView) itemView.findViewById(ViewIds.tv_need_tools);
            priceText = (TextView) itemView.findViewById(ViewIds.tv_price);
            typeIcon = (ImageView) itemView.findViewById(ViewIds.iv_type);
        }
    }
}
