/*
 * Shows a list of classification rows in a RecyclerView, each with a name and an icon, and marks
 * at most one row as selected. onBindViewHolder fills a ClassificationViewHolder from the item at
 * that position and attaches a ClassificationClickListener. That listener reports the position and
 * item to the ItemClickListener set through setListener. The selection lives in selectedPosition
 * and changes only through setSelectedPosition, which rebinds every row so both the old and the
 * new selected row repaint.
 */
package app.vaccine.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.vaccine.net.res.VaccineListRes;

import java.util.ArrayList;

import app.res.drawable.DrawableResources;
import com.lorleren.pat.R;
import app.image.ImageLoader2;
public class ClassificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list itself, not a copy, so the
     * row count follows that list.
     */
    ArrayList<VaccineListRes.VaccineList> items = new ArrayList<>();
    /**
     * -1 matches no position, so no row is selected until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    private Context context;
    Resources resources;
    /**
     * Package-visible so ClassificationClickListener can read it at click time; while it is null,
     * clicks do nothing.
     */
    ItemClickListener listener;

    public ClassificationAdapter(ArrayList<VaccineListRes.VaccineList> items, Resources resources, Context context) {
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
        if (holder instanceof ClassificationViewHolder) {
            VaccineListRes.VaccineList data = items.get(position);
            String classificationName = data.classificationName;
            // Null and empty names both set empty text, so a recycled row never keeps the previous
            // item's name.
            if (TextUtils.isEmpty(classificationName)) {
                ((ClassificationViewHolder) holder).nameView.setText("");
            } else {
                ((ClassificationViewHolder) holder).nameView.setText(classificationName);
            }
            // The selected row shows its divider and dark #333333 text; every other row hides the
            // divider and uses grey #888888, which also resets recycled rows.
            if (selectedPosition == position) {
                ((ClassificationViewHolder) holder).divider.setVisibility(View.VISIBLE);
                ((ClassificationViewHolder) holder).nameView.setTextColor(Color.parseColor("#333333"));
            } else {
                ((ClassificationViewHolder) holder).divider.setVisibility(View.GONE);
                ((ClassificationViewHolder) holder).nameView.setTextColor(Color.parseColor("#888888"));
            }
            String classificationIcon = data.classificationIcon;
            // Loads classificationIcon into iconView through ImageLoader2, also passing the
            // launcher drawable.
            ImageLoader2.loadImage(context, classificationIcon, DrawableResources.ic_launcher, ((ClassificationViewHolder) holder).iconView);
            ((ClassificationViewHolder) holder).rowLayout.setOnClickListener(new ClassificationClickListener(this, position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // There is one row type, and 111 is the only type onCreateViewHolder builds a holder for.
        return 111;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 111:
                // Inflated with no parent, so layout parameters on the item layout's root are not
                // applied from the RecyclerView.
                return new ClassificationViewHolder(View.inflate(context, R.layout.item_vaccine_service_item_list, null));
        }
        return null;
    }

    public static class ClassificationViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private final View divider;
        private ImageView iconView;
        private RelativeLayout rowLayout;
        public ClassificationViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            iconView = (ImageView) itemView.findViewById(R.id.im_pic);
            rowLayout = (RelativeLayout) itemView.findViewById(R.id.rv_item);
            divider = itemView.findViewById(R.id.view_line);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is used because both the previously selected row and the new one must
        // change text color and divider.
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        public void onItemClick(int position, Object clickedData);
    }
}
