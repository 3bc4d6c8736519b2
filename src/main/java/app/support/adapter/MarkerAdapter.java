/*
 * Shows evaluation tags from EvaluateMarkerRes as chips in a RecyclerView, highlighting each one
 * whose isChecked flag is true, so multiple tags can look selected at once. A MarkerClickListener
 * attached at bind time only forwards the tapped index to the MarkerSelectListener. Since this
 * adapter never writes isChecked, the host must toggle it on the shared objects and call a notify
 * method for the colour to follow a tap.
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

import com.elvitec.pat.msupportworker.net.res.EvaluateMarkerRes;

import java.util.ArrayList;

public class MarkerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This holds the list passed to the constructor, not a copy, so the host's edits to isChecked
     * show up on rebind.
     */
    private ArrayList<EvaluateMarkerRes.MarkerObj> markers = new ArrayList<>();
    private final static int ITEM_TYPE_ITEM1 = 111;
    private Context context;
    Resources resources;
    MarkerSelectListener listener;
    private int selectedPosition = -1;

    public MarkerAdapter(ArrayList<EvaluateMarkerRes.MarkerObj> markers, Resources resources, Context context) {
        this.markers = markers;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return markers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof MarkerViewHolder) {
            EvaluateMarkerRes.MarkerObj obj = markers.get(position);
            MarkerViewHolder holder = (MarkerViewHolder) viewHolder;
            // Concatenating with an empty string shows a null tagName as the text null instead of
            // throwing.
            holder.nameView.setText("" + obj.tagName);
            // Setting both branches every time prevents a recycled holder from carrying over an
            // earlier row's colours.
            if (obj.isChecked) {
                holder.nameView.setTextColor(ContextCompat.getColor(context, ColorId.white));
                holder.itemLayout.setBackground(ContextCompat.getDrawable(context, DrawableIds.shape_coner_5_green_support));
            } else {
                holder.nameView.setTextColor(ContextCompat.getColor(context, ColorId.black33));
                holder.itemLayout.setBackground(ContextCompat.getDrawable(context, DrawableIds.shape_coner_5_gray_support));
            }

            // The position captured here comes from this bind and matches the item only while rows
            // are rebound after list changes.
            holder.itemLayout.setOnClickListener(new MarkerClickListener(this,position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_ITEM1) {
            // The null parent leaves the root's layout params unresolved against the RecyclerView.
            return new MarkerViewHolder(View.inflate(context, R.layout.item_support_disease, null));
        }
        return null;
    }

    public void setListener(MarkerSelectListener listener) {
        this.listener = listener;
    }

    public static class MarkerViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private RelativeLayout itemLayout;

        public MarkerViewHolder(View itemView) {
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
     * Invoked with the tapped index, before which the adapter has changed nothing.
     */
    public interface MarkerSelectListener {
        public void onItemSelected(int position);
    }
}
