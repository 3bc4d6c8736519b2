/*
 * Renders demand entries as chips in a RecyclerView. Each item's own isChecked flag decides its
 * highlight, so several rows can appear selected together. Each bound row gets a
 * DemandClickListener that only forwards the tapped position to the DemandSelectListener. Nothing
 * in this adapter changes isChecked, so a tap changes a colour only after the host flips the flag
 * in the list it passed in and calls a notify method.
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

public class DemandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list itself, so isChecked changes the host makes on these objects are
     * what the next bind shows.
     */
    private ArrayList<SupportServiceDetailsRes.ServiceDetailsObj> demands = new ArrayList<>();
    private final static int ITEM_TYPE_ITEM1 = 111;
    private Context context;
    Resources resources;
    DemandSelectListener listener;
    private int selectedPosition = -1;

    public DemandAdapter(ArrayList<SupportServiceDetailsRes.ServiceDetailsObj> demands, Resources resources, Context context) {
        this.demands = demands;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return demands.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof DemandViewHolder) {
            SupportServiceDetailsRes.ServiceDetailsObj obj = demands.get(position);
            DemandViewHolder holder = (DemandViewHolder) viewHolder;
            // Concatenating with an empty string turns a null demandName into the text null
            // instead of throwing.
            holder.nameView.setText("" + obj.demandName);
            // Colour and background are set in both branches because recycled holders keep the
            // last values they were given.
            if (obj.isChecked) {
                holder.nameView.setTextColor(ContextCompat.getColor(context, ColorId.white));
                holder.itemLayout.setBackground(ContextCompat.getDrawable(context, DrawableIds.shape_coner_5_green_support));
            } else {
                holder.nameView.setTextColor(ContextCompat.getColor(context, ColorId.black33));
                holder.itemLayout.setBackground(ContextCompat.getDrawable(context, DrawableIds.shape_coner_5_gray_support));
            }

            // The index is fixed at bind time, so it matches the item only while rows are rebound
            // after each change to the list.
            holder.itemLayout.setOnClickListener(new DemandClickListener(this,position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_ITEM1) {
            // A null parent means the row root's layout params are not resolved against the
            // RecyclerView.
            return new DemandViewHolder(View.inflate(context, R.layout.item_support_disease, null));
        }
        return null;
    }

    public void setListener(DemandSelectListener listener) {
        this.listener = listener;
    }

    public static class DemandViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private RelativeLayout itemLayout;

        public DemandViewHolder(View itemView) {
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
     * Called with the tapped index, and the adapter changes no state before calling it.
     */
    public interface DemandSelectListener {
        public void onItemSelected(int position);
    }
}
