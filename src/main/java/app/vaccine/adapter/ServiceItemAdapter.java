/*
 * Shows classification entries as rows with a name and an icon in a RecyclerView, with no
 * selection state. onBindViewHolder fills a ServiceItemViewHolder from the item at each position
 * and attaches a ServiceItemClickListener. That listener reports the position and item to the
 * ItemClickListener set through setListener.
 */
package app.vaccine.adapter;

import android.content.Context;
import android.content.res.Resources;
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
public class ServiceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-visible so ServiceItemClickListener can fetch the clicked item; the constructor
     * swaps in the caller's list without copying it.
     */
    ArrayList<VaccineListRes.VaccineList> items = new ArrayList<>();
    private int selectedPosition = -1;
    private Context context;
    Resources resources;
    /**
     * Read at click time, so a listener set after binding still receives clicks; while it is null,
     * clicks do nothing.
     */
    ItemClickListener listener;

    public ServiceItemAdapter(ArrayList<VaccineListRes.VaccineList> items, Resources resources, Context context) {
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
        if (holder instanceof ServiceItemViewHolder) {
            VaccineListRes.VaccineList data = items.get(position);
            String classificationName = data.classificationName;
            // Null and empty names both clear the text, so a recycled row drops its old name.
            if (TextUtils.isEmpty(classificationName)) {
                ((ServiceItemViewHolder) holder).nameView.setText("");
            } else {
                ((ServiceItemViewHolder) holder).nameView.setText(classificationName);
            }
            String classificationIcon = data.classificationIcon;
            // Loads classificationIcon into iconView through ImageLoader2, also passing the
            // launcher drawable.
            ImageLoader2.loadImage(context, classificationIcon, DrawableResources.ic_launcher, ((ServiceItemViewHolder) holder).iconView);
            ((ServiceItemViewHolder) holder).rowLayout.setOnClickListener(new ServiceItemClickListener(this, position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row type, the only one onCreateViewHolder builds.
        return 111;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 111:
                // Uses a different layout from ClassificationAdapter's rows but looks up the same
                // ids tv_name, im_pic and rv_item.
                return new ServiceItemViewHolder(View.inflate(context, R.layout.item_vaccine_service_item, null));
        }
        return null;
    }

    public static class ServiceItemViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView iconView;
        private RelativeLayout rowLayout;
        public ServiceItemViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            iconView = (ImageView) itemView.findViewById(R.id.im_pic);
            rowLayout = (RelativeLayout) itemView.findViewById(R.id.rv_item);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        public void onItemClick(int position, Object clickedData);
    }
}
