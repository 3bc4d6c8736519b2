/*
 * Lists prescription records, each row showing a labelled time, prescription type and drug name
 * taken from costdate, projecttype and medname. Each row's guide view gets a
 * PrescriptionClickListener holding the row's position. That listener calls the
 * OnItemClickListener set through setOnItemClickListener, when one is present. Rows use view type
 * 111 and the item_pre_record layout, with their views cached by PrescriptionRecordViewHolder.
 */
package app.queue2.records.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import mhos.net.res.disease_his.PrescriptionRecordRes;

public class PrescriptionRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<PrescriptionRecordRes.PrescriptionRecordObj> items = new ArrayList<>();
    private int selectedPosition = -1;
    private Context context;
    Resources resources;
    OnItemClickListener listener;

    /**
     * Keeps the caller's list itself, not a copy, so it must be non-null and the caller must
     * notify the adapter after changing it.
     */
    public PrescriptionRecordAdapter(ArrayList<PrescriptionRecordRes.PrescriptionRecordObj> items, Resources resources, Context context) {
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

        if (holder instanceof PrescriptionRecordViewHolder) {
            PrescriptionRecordRes.PrescriptionRecordObj data = items.get(position);

            ((PrescriptionRecordViewHolder) holder).dateText.setText("时间：" + data.costdate);
            ((PrescriptionRecordViewHolder) holder).numberText.setText("处方类型：" + data.projecttype);
            ((PrescriptionRecordViewHolder) holder).drugText.setText("药品：" + data.medname);

            ((PrescriptionRecordViewHolder) holder).guideText.setOnClickListener(new PrescriptionClickListener(PrescriptionRecordAdapter.this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 111) {
            return new PrescriptionRecordViewHolder(View.inflate(context, R.layout.item_pre_record, null));
        }
        return null;
    }

    /**
     * PrescriptionClickListener reads this field at click time, so it may be set before or after
     * rows are bound.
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
    public static class PrescriptionRecordViewHolder extends RecyclerView.ViewHolder {
        private final TextView dateText;
        private final TextView guideText;
        private final TextView numberText;
        private final TextView drugText;

        public PrescriptionRecordViewHolder(View view) {
            super(view);
            dateText = (TextView) view.findViewById(R.id.tv_date);
            guideText = (TextView) view.findViewById(R.id.tv_guide);
            numberText = (TextView) view.findViewById(R.id.tv_number);
            drugText = (TextView) view.findViewById(R.id.tv_drug);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
