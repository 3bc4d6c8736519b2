/*
 * Lists invoices, each row showing invoice number, patient name, phone, date, category and amount
 * as labelled strings, plus an issue status and an action view. The issueFlag field picks the
 * action's text and background colour and the status text and colour. Issued rows offer to view
 * the invoice in blue45; other rows offer to issue one in colorRed_c8. Taps on the action view
 * checkText, not on the whole row, reach the OnItemClickListener through an InvoiceClickListener
 * that carries the row's position.
 */
package app.queue2.records.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.res7.ColorIds;
import com.lorleren.pat.R;
import mhos.net.res.disease_his.InvoiceListRes;

public class InvoiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<InvoiceListRes.InvoiceDetailsObj> items = new ArrayList<>();
    private int selectedPosition = -1;
    private Context context;
    Resources resources;
    OnItemClickListener listener;

    /**
     * Keeps the caller's list itself, not a copy, so it must be non-null and the caller must
     * notify the adapter after changing it.
     */
    public InvoiceListAdapter(ArrayList<InvoiceListRes.InvoiceDetailsObj> items, Resources resources, Context context) {
        this.items = items;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.setIsRecyclable(false);

        if (holder instanceof InvoiceViewHolder) {
            InvoiceListRes.InvoiceDetailsObj data = items.get(position);

            String invoiceNumber = data.invoiceNumber;
            ((InvoiceViewHolder) holder).numberText.setText("发票号：" + invoiceNumber);
            ((InvoiceViewHolder) holder).nameText.setText("姓名：" + data.patName);
            ((InvoiceViewHolder) holder).phoneText.setText("电话：" + data.patMoblie);
            ((InvoiceViewHolder) holder).timeText.setText("日期：" + data.costDate);

            // When true, the action reads "查看发票" (view invoice) and the status reads "已开具"
            // (issued), both in blue45. When false, they read "开具发票" (issue invoice) and "未开具"
            // (not issued), in colorRed_c8. The colour goes on the action's background but on the
            // status's text.
            if (data.issueFlag) {
                ((InvoiceViewHolder) holder).checkText.setText("查看发票");
                ((InvoiceViewHolder) holder).checkText.setBackgroundColor(ContextCompat.getColor(context, ColorIds.blue45));
                ((InvoiceViewHolder) holder).statusText.setTextColor(ContextCompat.getColor(context, ColorIds.blue45));
                ((InvoiceViewHolder) holder).statusText.setText("已开具");
            } else {
                ((InvoiceViewHolder) holder).checkText.setText("开具发票");
                ((InvoiceViewHolder) holder).checkText.setBackgroundColor(ContextCompat.getColor(context, ColorIds.colorRed_c8));
                ((InvoiceViewHolder) holder).statusText.setText("未开具");
                ((InvoiceViewHolder) holder).statusText.setTextColor(ContextCompat.getColor(context, ColorIds.colorRed_c8));
            }

            ((InvoiceViewHolder) holder).typeText.setText("类别：" + data.outregDesc);
            ((InvoiceViewHolder) holder).priceText.setText("金额：￥" + data.totalcost);

            ((InvoiceViewHolder) holder).checkText.setOnClickListener(new InvoiceClickListener(InvoiceListAdapter.this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType returns 111 for every position, so this branch is the one that builds
        // each row.
        if (viewType == 111) {
            return new InvoiceViewHolder(View.inflate(context, R.layout.item_invoice_list, null));
        }
        return null;
    }

    /**
     * InvoiceClickListener reads this field at click time, so setting it after binding still takes
     * effect; while it is null, taps are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // All rows use the same single view type
    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    /**
     * Caches the row's views, found once when the row is created.
     */
    public static class InvoiceViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final TextView typeText;
        private final TextView timeText;
        private final TextView statusText;
        private final TextView numberText;
        private final TextView phoneText;
        private final TextView priceText;
        private final TextView checkText;
        private final View contentLayout;

        public InvoiceViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            typeText = (TextView) view.findViewById(R.id.tv_type);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            statusText = (TextView) view.findViewById(R.id.tv_status);
            numberText = (TextView) view.findViewById(R.id.tv_number);
            phoneText = (TextView) view.findViewById(R.id.tv_phone);
            priceText = (TextView) view.findViewById(R.id.tv_price);
            checkText = (TextView) view.findViewById(R.id.tv_check);
            contentLayout = view.findViewById(R.id.ll_content);
        }
    }

    /**
     * Receives the position the row had when it was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
