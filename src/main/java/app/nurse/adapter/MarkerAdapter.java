/*
 * Shows evaluation tags as selectable chips. A checked tag gets the white color and the
 * shape_coner_10_green background; an unchecked one gets black33 and shape_coner_10_gray. Taps go
 * through MarkerClickListener to the OnMarkerClickListener set by the caller, with the row
 * position. This adapter never changes isChecked itself, so a new state only shows after the item
 * is changed elsewhere and the list is refreshed.
 */
package app.nurse.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.res.nurse.NurseEvaluateMarkerRes;
import app.res9.ColorIds;
import app.res9.DrawableResources;
import com.lorleren.pat.R;
import app.res9.ViewIds;

public class MarkerAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {


    /**
     * Holds the caller's list by reference; getItemCount and every bind read it directly, so any
     * change needs a notify call to show.
     */
    private ArrayList<NurseEvaluateMarkerRes.NureseMarkerObj> markers = new ArrayList<>();

    private Context context;
    private int selectedPosition = androidx.recyclerview.widget.RecyclerView.NO_POSITION;
    Resources resources;
    /**
     * Package-visible so MarkerClickListener can read it at click time; while it is null, taps are
     * ignored.
     */
    OnMarkerClickListener clickListener;

    public MarkerAdapter(ArrayList<NurseEvaluateMarkerRes.NureseMarkerObj> markers, Resources resources, Context a) {
        this.markers = markers;
        this.context = a;
        this.resources = resources;

    }

    public void setOnMarkerClickListener(OnMarkerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return markers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MarkerViewHolder) {

            NurseEvaluateMarkerRes.NureseMarkerObj item = markers.get(position);
            ((MarkerViewHolder) holder).tagNameView.setText(item.tagName + "");
            // Both branches set the text color and the background, so a recycled holder never
            // keeps the other state's look.
            if (item.isChecked) {
                ((MarkerViewHolder) holder).tagNameView.setTextColor(ContextCompat.getColor(context, ColorIds.white));
                ((MarkerViewHolder) holder).containerView.setBackground(ContextCompat.getDrawable(context, DrawableResources.shape_coner_10_green));
            } else {
                ((MarkerViewHolder) holder).tagNameView.setTextColor(ContextCompat.getColor(context, ColorIds.black33));
                ((MarkerViewHolder) holder).containerView.setBackground(ContextCompat.getDrawable(context, DrawableResources.shape_coner_10_gray));
            }
            ((MarkerViewHolder) holder).containerView.setOnClickListener(new MarkerClickListener(this, position));


        }
    }


    @NonNull
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = null;
        if (viewType == 111) {
            View v = View.inflate(context, R.layout.item_nurse_marker, null);
            holder = new MarkerViewHolder(v);
        }


        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }


    public interface OnMarkerClickListener {
        void onMarkerClick(int pos);
    }

    public static class MarkerViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        private TextView tagNameView;
        private RelativeLayout containerView;

        public MarkerViewHolder(@NonNull View itemView) {
            super(itemView);
            tagNameView = itemView.findViewById(ViewIds.tv_name);
            containerView = itemView.findViewById(ViewIds.rv_item);

        }
    }


}
