/*
 * Lists tool details as single clickable lines. Each line is a TextView holding a two-colour span
 * built by SpanUtil: name, count and price in #888888, then "   查看" in #1A9B89. A click on the
 * text goes through ToolClickListener, which passes the row index to the OnToolClickListener set
 * here. The tools list is kept by reference from the constructor.
 */
package app.nurse.adapter2;

import android.app.Activity;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import lib.common.util.text.format.SpanUtil;
import dranodor.net.res.nurse.GetToolsRes;

public class ToolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor argument; getItemCount reads its size.
     */
    private ArrayList<GetToolsRes.ToolsDetails> tools = new ArrayList<>();
    Resources resources;
    OnToolClickListener listener; // Click event listener
    private int selectedIndex = -1;
    private String quantityMode = "1"; // "1" shows the item's count, anything else shows 1
    private Activity activity;

    public ToolAdapter(ArrayList<GetToolsRes.ToolsDetails> serviceDetails, Resources resources, Activity activity) {
        this.tools = serviceDetails;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Guards the cast; only ToolViewHolder is created.
        if (viewHolder instanceof ToolViewHolder) {
            GetToolsRes.ToolsDetails toolsDetails = tools.get(i);
            String consumablesName = toolsDetails.getConsumablesName();
            int count = toolsDetails.getCount();
            double price = toolsDetails.getPrice();
            // With quantityMode "1" the item's own count is kept; any other mode forces 1.
            if (TextUtils.equals("1", quantityMode)) {
                count = count + 0;
            } else {
                count = 1;
            }
            // Example: name "Gauze", count 2 and price 5.0 give "Gauze×2 (￥5.0元)" followed by "
            // 查看". A double always prints with a decimal, so 5 shows as 5.0.
            Spanned sp = SpanUtil.getColorSpanned(new String[]{"#888888", "#1A9B89"}, new String[]{consumablesName + "×" + count + " (￥" + price + "元)",
                    "   查看"
            });
            // Set text data to TextViews
            ((ToolViewHolder) viewHolder).nameView.setText(sp);

            ((ToolViewHolder) viewHolder).nameView.setOnClickListener(new ToolClickListener(this, i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 111) {
            // A null root means the row's XML root layout params are dropped and the layout
            // manager's defaults apply.
            return new ToolViewHolder(View.inflate(activity, R.layout.item_nurse_tools_in_details, null));
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses view type 111.
        return 111;
    }


    // Interface: item click listener
    public interface OnToolClickListener {
        /**
         * position is the row index in the tools list.
         */
        void onToolClick(int position);
    }

    // Set click listener
    public void setListener(OnToolClickListener listener) {
        // Read by ToolClickListener at click time; null makes clicks do nothing.
        this.listener = listener;
    }

    /**
     * ViewHolder
     */
    public static class ToolViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public ToolViewHolder(View view) {
            super(view);
            // Looked up once; the whole row content is this one TextView.
            nameView = (TextView) view.findViewById(ViewIds.tv_tools_details);
        }
    }

}
