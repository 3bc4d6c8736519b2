/*
 * Lists QR-code payment records, each row showing the patient name, amount in yuan, bill date and
 * a paid or pending status. The pay and detail buttons forward the row position through
 * PayClickListener and DetailClickListener to the ScanPayListener. When loadMoreVisible is set and
 * there are at least six records, the list is cut to the first six and a seventh row of type 112
 * shows a load-more footer. Otherwise every record is shown with type 111.
 */
package app.scanpay;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.res.nurse.GetInfoQrcodeRes;

import app.res9.ColorIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;

public class ScanPayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<GetInfoQrcodeRes.GetInfoQrcodeObj> data  = new ArrayList<GetInfoQrcodeRes.GetInfoQrcodeObj>();
    private int                          selectedIndex = -1;
    /**
     * Starts false, so by default all records are listed and no footer row exists.
     */
    private boolean                      loadMoreVisible    = false;
    private Activity activity;
    ScanPayListener listener;
    Resources resources;

    public interface ScanPayListener {
        void onPayClick(int position);

        void onDetailClick(int position);
    }

    public ScanPayAdapter(ArrayList<GetInfoQrcodeRes.GetInfoQrcodeObj> items, Resources resources, Activity activity) {
        this.data = items;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        if (loadMoreVisible) {
            // at most six items plus the load-more row
            int count = data.size();
            // E.g. 10 records give 7 rows, six records plus the footer at position 6. 4 records
            // give 4 rows and no footer, since every position is then at most 5.
            return count >= 6 ? 7 : count;
        } else {

            return data.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (loadMoreVisible) {
            // Positions 0-5 are records and only position 6 can be the footer, matching the cap in
            // getItemCount.
            if (position <= 5) {
                return 111;
            } else {
                return 112;
            }
        } else {
            return 111;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ScanPayAdapter.ScanPayViewHolder) {
            // Record holders are only created for type 111 positions, which all fall within the
            // data list, so position indexes it directly.
            GetInfoQrcodeRes.GetInfoQrcodeObj objData = data.get(position);
            ScanPayViewHolder scanPayViewHolder = ((ScanPayViewHolder) holder);

            scanPayViewHolder.personName.setText(objData.patname);
            // The amount gets a yuan sign prefix, and billdate is turned into text by
            // concatenation.
            scanPayViewHolder.amountText.setText("￥" + objData.amount);
            scanPayViewHolder.timeText.setText(objData.billdate+ "");

            // TextUtils.equals accepts null, so only the exact string "1" shows the paid status;
            // any other value, null included, shows pending.
            if(TextUtils.equals("1", objData.complete)) {
                scanPayViewHolder.statusText.setText("支付完成");
                scanPayViewHolder.statusText.setTextColor(activity.getResources().getColor(ColorIds.blue54));
            }else {
                scanPayViewHolder.statusText.setTextColor(activity.getResources().getColor(ColorIds.read_dot_bg));
                scanPayViewHolder.statusText.setText("待支付");
            }

            (scanPayViewHolder).payButton.setOnClickListener(new PayClickListener(this, position));
            (scanPayViewHolder).confirmButton.setOnClickListener(new DetailClickListener(this, position));

        } else if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadMoreViewHolder = ((LoadMoreViewHolder) holder);
            // INVISIBLE hides the loading icon while keeping its space in the footer.
            loadMoreViewHolder.loadingIcon.setVisibility(View.INVISIBLE);
            loadMoreViewHolder.bottomText.setText("点击加载更多...");
            // LoadMoreListener's onClick performs no action, so tapping the footer changes
            // nothing.
            loadMoreViewHolder.allDataView.setOnClickListener(new LoadMoreListener(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 111) {
            // Both layouts are inflated without a parent, so their root layout params are not
            // taken from the RecyclerView; other view types yield null.
            return new ScanPayAdapter.ScanPayViewHolder(View.inflate(activity, R.layout.item_scan_pay, null));
        } else if (viewType == 112) {
            return new ScanPayAdapter.LoadMoreViewHolder(View.inflate(activity, R.layout.item_load_more_bottom, null));
        }
        return null;
    }

    public static class ScanPayViewHolder extends RecyclerView.ViewHolder {
        private final TextView confirmButton;
        private final TextView personName;
        private final TextView timeText;
        private final TextView amountText;
        private final TextView statusText;
        private final TextView payButton;

        /**
         * Constructor for "normal" list items.
         */
        public ScanPayViewHolder(View itemView) {
            super(itemView);
            confirmButton = (TextView) itemView.findViewById(ViewIds.tv_confirm);
            personName = (TextView) itemView.findViewById(ViewIds.tv_person);
            timeText = (TextView) itemView.findViewById(ViewIds.tv_time);
            amountText = (TextView) itemView.findViewById(ViewIds.tv_amount);
            statusText = (TextView) itemView.findViewById(ViewIds.tv_status);
            payButton = (TextView) itemView.findViewById(ViewIds.tv_pay);
        }
    }

    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        private final TextView bottomText;
        private final View loadingIcon;
        private final View allDataView;

        /**
         * Constructor for load more button.
         *
         * @param itemView View
         */
        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            bottomText = (TextView) itemView.findViewById(ViewIds.tv_bottom);
            loadingIcon = (View) itemView.findViewById(ViewIds.iv_loading);
            allDataView = (View) itemView.findViewById(ViewIds.rv_all_data);
        }
    }

    /**
     * Takes effect for rows already bound, since the button listeners read this field at click
     * time.
     */
    public void setListener(ScanPayListener listener) {
        this.listener = listener;
    }

}
