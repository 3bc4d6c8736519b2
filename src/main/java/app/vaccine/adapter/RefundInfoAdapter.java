/*
 * Lists refund records in a RecyclerView, one row per RefundEntity, showing time, reason, payment
 * channel label and amount. onCreateViewHolder inflates a RefundViewHolder for the single view
 * type 111. onBindViewHolder then copies each entity's fields into that holder's four text views.
 * Nothing here reacts to clicks.
 */
package app.vaccine.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.vaccine.net.res.VaccineOrderDetailsRes;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.util.AppHelper;

public class RefundInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<VaccineOrderDetailsRes.RefundEntity> items = new ArrayList<>();
    private int selectedPosition = -1;
    Resources resources;
    private Activity activity;

    public RefundInfoAdapter(ArrayList<VaccineOrderDetailsRes.RefundEntity> items, Resources resources, Activity activity) {
        // The caller's list is kept by reference, not copied, so the row count follows that list.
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
        if (holder instanceof RefundViewHolder) {
            VaccineOrderDetailsRes.RefundEntity data = items.get(position);
            ((RefundViewHolder) holder).timeView.setText(AppHelper.formatDateTimeSeconds(data.createTime));
            ((RefundViewHolder) holder).reasonView.setText(data.reason + "");
            String mode = "";
            // Only the exact value WECHAT selects the first label; any other channel, null
            // included, gets the second label.
            if (TextUtils.equals("WECHAT", data.payChannel)) {
                mode = "微信";
            } else {
                mode = "支付宝";
            }
            ((RefundViewHolder) holder).typeView.setText(mode);
            ((RefundViewHolder) holder).amountView.setText("￥"+ data.refundAmount / 100.0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 111:
                // Inflated with the Activity and no parent, so layout parameters on the item root
                // are not applied.
                return new RefundViewHolder(View.inflate(activity, R.layout.item_vaccine_refund_infos, null));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses type 111, the only type onCreateViewHolder handles.
        return 111;
    }

    public static class RefundViewHolder extends RecyclerView.ViewHolder {
        private final TextView amountView;
        private final TextView typeView;
        private final TextView timeView;
        private final TextView reasonView;

        public RefundViewHolder(View itemView) {
            super(itemView);
            amountView = itemView.findViewById(R.id.tv_money);
            typeView = itemView.findViewById(R.id.tv_type);
            timeView = itemView.findViewById(R.id.tv_time);
            reasonView = itemView.findViewById(R.id.tv_reason);
        }
    }
}
