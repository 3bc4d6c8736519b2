/*
 * Lists nuclein records with one view type. Each row shows the formatted creation time and name,
 * plus a status label chosen from the status string. A tap opens a detail screen through
 * CrownInfoClickListener. The items list is package-visible because that listener reads the tapped
 * record from it at click time.
 */
package app.nurse.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.util.AppHelper;
import dranodor.net.res.nurse.NucleinInfoRes;

public class NucleinHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference from the constructor; CrownInfoClickListener reads from it by the bound
     * position.
     */
    ArrayList<NucleinInfoRes.NucleinInfoObj> items;
    private ArrayList<NucleinInfoRes.NucleinInfoObj> cachedItems = new ArrayList<>();
    Resources resources;
    private Context context;
    private RecyclerView recyclerView;
    private int position = 0;

    public NucleinHistoryAdapter(ArrayList<NucleinInfoRes.NucleinInfoObj> items, Resources resources, Context context, RecyclerView recyclerView) {
        this.items = items;
        this.context = context;
        this.resources = resources;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        // There is no footer row, so the count is exactly the number of records.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType and onCreateViewHolder only produce HistoryHolder, so this check only
        // guards the cast.
        if (holder instanceof HistoryHolder) {
            NucleinInfoRes.NucleinInfoObj obj = items.get(position);
            // The description is the formatted creation time, four spaces, then the name; string
            // concatenation writes a null name as the text null.
            String timeStr = AppHelper.formatDateTime(obj.createTime);
            ((HistoryHolder) holder).descriptionText.setText(timeStr + "    " + obj.name);
            // Status is compared as a string, and TextUtils.equals accepts null. Codes other than
            // 0 to 3 clear the label.
            String status = obj.status;
            //0：待审核、1：可送药、2：不可送药 3： 已发货
            if (TextUtils.equals("0", status)) {
                ((HistoryHolder) holder).statusText.setText("待审核");
            } else if (TextUtils.equals("1", status)) {
                ((HistoryHolder) holder).statusText.setText("可供药");
            } else if (TextUtils.equals("2", status)) {
                ((HistoryHolder) holder).statusText.setText("不可供药");
            } else if (TextUtils.equals("3", status)) {
                ((HistoryHolder) holder).statusText.setText("已发货");
            } else {
                ((HistoryHolder) holder).statusText.setText("");
            }
            //点击事件
            ((HistoryHolder) holder).contentView.setOnClickListener(new CrownInfoClickListener(this, position));

        }
    }

    /**
     * Only type 111 is requested, because getItemViewType returns it for every position.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            View view = View.inflate(context, R.layout.item_nuclein_his, null);
            return new HistoryHolder(view);
        }
        return null;
    }

    /**
     * Looks up the child views once per created row; contentView is the tap target that opens the
     * record.
     */
    public static class HistoryHolder extends RecyclerView.ViewHolder {
        private final View contentView;
        private TextView descriptionText;
        private TextView statusText;

        public HistoryHolder(View itemView) {
            super(itemView);
            descriptionText = itemView.findViewById(ViewIds.tv_des);
            statusText = itemView.findViewById(ViewIds.tv_status);
            contentView = itemView.findViewById(ViewIds.rl_content);
        }
    }
}
