/*
 * Shows each SupportServiceDetailsRes.ServiceStarEntityDetail as a tile with its starName and
 * aliasName, at most one of them highlighted. onBindViewHolder gives the tile at selectedPosition
 * white text on the green rounded drawable and every other tile darker text on the gray drawable.
 * It also attaches a PendingClickListener made from this adapter and the tile's position.
 * setSelectedPosition moves the highlight and rebinds every tile.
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

public class StarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SupportServiceDetailsRes.ServiceStarEntityDetail> stars = new ArrayList<>();

    /**
     * -1 matches no position, so no tile is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    private Context context;
    Resources resources;

    public StarAdapter(ArrayList<SupportServiceDetailsRes.ServiceStarEntityDetail> stars, Resources resources, Context context) {
        this.stars = stars;
        this.context = context;
        this.resources=resources;
    }


    @Override
    public int getItemCount() {
        return stars.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof StarViewHolder) {
            SupportServiceDetailsRes.ServiceStarEntityDetail star = stars.get(position);
            StarViewHolder starViewHolder = (StarViewHolder) holder;
            // Concatenating "" makes a String from starName whatever its declared type; a null
            // reference shows as the text null.
            starViewHolder.nameView.setText(star.starName + "");
            starViewHolder.aliasView.setText(star.aliasName);
            // Both branches set the name color, alias color and background, so a recycled tile
            // never keeps another tile's highlight.
            if (selectedPosition == position) {
                starViewHolder.nameView.setTextColor(ContextCompat.getColor(context, ColorId.white));
                starViewHolder.aliasView.setTextColor(ContextCompat.getColor(context, ColorId.white));
                starViewHolder.itemLayout.setBackground(ContextCompat.getDrawable(context, DrawableIds.shape_coner_5_green_support));
            } else {
                starViewHolder.nameView.setTextColor(ContextCompat.getColor(context, ColorId.black33));
                starViewHolder.aliasView.setTextColor(ContextCompat.getColor(context, ColorId.black88));
                starViewHolder.itemLayout.setBackground(ContextCompat.getDrawable(context, DrawableIds.shape_coner_5_gray_support));
            }
            // The listener goes on the whole item layout, not on one text view, and holds the
            // position from this bind.
            starViewHolder.itemLayout.setOnClickListener(new PendingClickListener(this, position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 111 is the only value getItemViewType returns, so each tile is inflated here from
        // item_support_star.
        if (viewType == 111) {
            View itemView = View.inflate(context, R.layout.item_support_star, null);
            return new StarViewHolder(itemView);
        }
        return null;
    }

    public static class StarViewHolder extends RecyclerView.ViewHolder {
        private final TextView aliasView;
        private TextView nameView;
        private RelativeLayout itemLayout;

        public StarViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            aliasView = (TextView) itemView.findViewById(R.id.tv_alia_name);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rv_item);
        }
    }

    /**
     * Package-private so classes in this package can read it; it stays null until
     * setOnItemClickListener is called.
     */
    OnStarClickListener itemClickListener;


    public void setOnItemClickListener(OnStarClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OnStarClickListener {
        public void onItemClick(int position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // notifyDataSetChanged repaints both the old and the new tile; passing -1 clears the
        // highlight.
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }
}
