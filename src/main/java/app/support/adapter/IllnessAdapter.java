/*
 * Lists illness entries as chips in a RecyclerView, with each item's isChecked flag choosing white
 * on green or dark on gray, so any number of rows can show as checked. Every bound row gets an
 * IllnessClickListener that just hands the tapped index to the IllnessSelectListener. The adapter
 * never flips isChecked itself, so the host must update the shared list and call a notify method
 * before a tap shows any change.
 */
package app.support.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.res4.ColorId;
import app.res4.DrawableIds;
import com.lorleren.pat.R;

import com.elvitec.pat.msupportworker.net.res.SupportServiceDetailsRes;

import java.util.ArrayList;

public class IllnessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list, held by reference, so flag changes made on its objects appear at
     * the next bind.
     */
    private ArrayList<SupportServiceDetailsRes.ServiceDetailsObj> illnesses = new ArrayList<>();
    private final static int ITEM_TYPE_ITEM1 = 111;
    private Context context;
    Resources resources;
    IllnessSelectListener listener;
    private int selectedPosition = -1;

    public IllnessAdapter(ArrayList<SupportServiceDetailsRes.ServiceDetailsObj> illnesses, Resources resources, Context context) {
        this.illnesses = illnesses;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return illnesses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof IllnessViewHolder) {
            SupportServiceDetailsRes.ServiceDetailsObj obj = illnesses.get(position);
            IllnessViewHolder holder = (IllnessViewHolder) viewHolder;
            // A null illnessName becomes the text null through the empty-string concatenation
            // rather than causing an exception.
            holder.nameView.setText(""+obj.illnessName);
            // Both outcomes are written on every bind so a recycled holder cannot keep another
            // row's highlight.
            if (obj.isChecked) {
                holder.nameView.setTextColor(ContextCompat.getColor(context, ColorId.white));
                holder.itemLayout.setBackground(ContextCompat.getDrawable(context, DrawableIds.shape_coner_5_green_support));
            } else {
                holder.nameView.setTextColor(ContextCompat.getColor(context, ColorId.black33));
                holder.itemLayout.setBackground(ContextCompat.getDrawable(context, DrawableIds.shape_coner_5_gray_support));
            }

            // The captured position is the one current at this bind, and it stays accurate only if
            // the rows are rebound after the list changes.
            holder.itemLayout.setOnClickListener(new IllnessClickListener(this,position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_ITEM1) {
            // Inflated with no parent, so the RecyclerView does not resolve the root layout params
            // at this point.
            return new IllnessViewHolder(View.inflate(context, R.layout.item_support_disease, null));
        }
        return null;
    }

    public void setListener(IllnessSelectListener listener) {
        this.listener = listener;
    }

    public static class IllnessViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private RelativeLayout itemLayout;

        public IllnessViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rv_item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_ITEM1;
    }

    /**
     * Gets the tapped index, with no adapter state changed beforehand.
     */
    public interface IllnessSelectListener {
        public void onItemSelected(int position);
    }
}
