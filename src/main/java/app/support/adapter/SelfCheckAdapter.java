/*
 * Lists self-check entries as chips in a RecyclerView with at most one row highlighted, tracked by
 * index in selectedPosition rather than by a flag on the items. A tap goes through
 * SelfCheckClickListener, which stores the index here, redraws every row and then calls the
 * SelfCheckSelectListener. getSelectedPosition lets the host read the choice later. No setter
 * exists, so the highlight moves only through taps or direct field access from this package.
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

public class SelfCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list, which must not be null because
     * getItemCount calls size on it.
     */
    private ArrayList<SupportServiceDetailsRes.ServiceDetailsObj> items = new ArrayList<>();
    private final static int ITEM_TYPE_ITEM1 = 111;
    private Context context;
    Resources resources;
    SelfCheckSelectListener listener;
    /**
     * Holds the highlighted index, or -1 for none, and is package-private because
     * SelfCheckClickListener writes it. It is not adjusted when the list changes size.
     */
    int selectedPosition = -1;

    public SelfCheckAdapter(ArrayList<SupportServiceDetailsRes.ServiceDetailsObj> items, Resources resources, Context context) {
        this.items = items;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof SelfCheckViewHolder) {
            SupportServiceDetailsRes.ServiceDetailsObj obj = items.get(position);
            SelfCheckViewHolder holder = (SelfCheckViewHolder) viewHolder;
            // salfName is read as it stands, and a null value shows as the text null because of
            // the concatenation.
            holder.nameView.setText(""+obj.salfName);
            // This is compared with the bound position, so after a tap and a full refresh only the
            // tapped row is green. For example, tapping index 2 moves the highlight from index 0
            // to index 2.
            if (selectedPosition == position) {
                holder.nameView.setTextColor(ContextCompat.getColor(context, ColorId.white));
                holder.itemLayout.setBackground(ContextCompat.getDrawable(context, DrawableIds.shape_coner_5_green_support));
            } else {
                holder.nameView.setTextColor(ContextCompat.getColor(context, ColorId.black33));
                holder.itemLayout.setBackground(ContextCompat.getDrawable(context, DrawableIds.shape_coner_5_gray_support));
            }

            // Each bind captures this row's index, and the notifyDataSetChanged in the click
            // handler keeps every captured index current.
            holder.itemLayout.setOnClickListener(new SelfCheckClickListener(this,position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_ITEM1) {
            // Inflated with a null parent, so the root layout params are not taken from the
            // RecyclerView.
            return new SelfCheckViewHolder(View.inflate(context, R.layout.item_support_disease, null));
        }
        return null;
    }

    public void setListener(SelfCheckSelectListener listener) {
        this.listener = listener;
    }

    public static class SelfCheckViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private RelativeLayout itemLayout;

        public SelfCheckViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rv_item);
        }
    }

    /**
     * Returns the last tapped index, or -1 when nothing has been tapped, so check for -1 before
     * using it to index the list.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_ITEM1;
    }

    public interface SelfCheckSelectListener {
        public void onItemSelected(int position);
    }
}
