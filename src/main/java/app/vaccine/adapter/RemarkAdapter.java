/*
 * Lists the caller's markers as tag chips whose text color and background show each marker's
 * isChecked flag, and reports taps by position to a RemarkClickListener. The adapter never flips
 * isChecked itself, so the listener has to update the marker and notify the adapter before the
 * chip changes its style.
 */
package app.vaccine.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.res.drawable.Color2;
import app.res.drawable.DrawableRes;
import com.lorleren.pat.R;

import com.lorleren.vaccine.net.res.EvaluateMarkerRes;

import java.util.ArrayList;

public class RemarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-private so RemarkItemClickListener can read it; while it is null, taps are dropped.
     */
    RemarkClickListener listener;
    private Context context;
    private ArrayList<EvaluateMarkerRes.MarkerObj> markers = new ArrayList<>();
    private int selectedPosition = -1;
    Resources resources;

    public RemarkAdapter(ArrayList<EvaluateMarkerRes.MarkerObj> markers, Resources resources, Context context) {
        this.markers = markers;
        this.context = context;
        this.resources = resources;
    }

    public int getItemCount() {
        return this.markers.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RemarkViewHolder) {
            EvaluateMarkerRes.MarkerObj data = this.markers.get(position);
            RemarkViewHolder remarkViewHolder = (RemarkViewHolder) holder;
            // A null tagName shows as the text "null" because of the string concatenation.
            remarkViewHolder.tagView.setText("" + data.tagName);
            // Both branches set the color and the background, since a recycled holder still
            // carries the style of the row it showed before.
            if (data.isChecked) {
                remarkViewHolder.tagView.setTextColor(ContextCompat.getColor(this.context, Color2.white));
                remarkViewHolder.itemLayout.setBackground(ContextCompat.getDrawable(this.context, DrawableRes.shape_coner_5_green_va));
            } else {
                remarkViewHolder.tagView.setTextColor(ContextCompat.getColor(this.context, Color2.black33));
                remarkViewHolder.itemLayout.setBackground(ContextCompat.getDrawable(this.context, DrawableRes.shape_coner_5_gray_va));
            }
            // A new listener on each bind ties the tap to the position this holder is showing now.
            remarkViewHolder.itemLayout.setOnClickListener(new RemarkItemClickListener(this, position));
        }
    }

    /**
     * Only view type 111 is built; any other type returns null.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            return new RemarkViewHolder(View.inflate(this.context, R.layout.item_vaccine_remark, null));
        }
        return null;
    }

    public void setOnRemarkClickListener(RemarkClickListener listener) {
        this.listener = listener;
    }

    /**
     * i is the tapped row's index in markers.
     */
    public interface RemarkClickListener {
        void onRemarkClick(int i);
    }

    public int getItemViewType(int position) {
        return 111;
    }

    /**
     * Holds the tag text and the layout whose background marks the checked state.
     */
    public static class RemarkViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        private TextView tagView;

        public RemarkViewHolder(View itemView) {
            super(itemView);
            this.tagView = (TextView) itemView.findViewById(R.id.tv_name);
            this.itemLayout = (RelativeLayout) itemView.findViewById(R.id.rv_item);
        }
    }
}
