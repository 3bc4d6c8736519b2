/*
 * Shows third-level drug categories as rows with a name and an icon. Each bind attaches a
 * SpecItemClickListener, built from this adapter and the row position, to the row's root layout.
 * The ItemCallback in listener is the outward callback and is set through setListener. Only one
 * view type, 111, is used.
 */
package app.drug.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader2;
import com.lorleren.pat.R;
import app.res2.DrawableIds2;

import com.example.mdrugs.net.res.DrugTypeListRes;

import java.util.ArrayList;

/**
 * 药品列表第三层级
 */
public class ThirdDrugAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Resources resources;
    /**
     * The constructor replaces this with the caller's list. getItemCount and binding read it
     * directly, so changes to that list show only after a notify call.
     */
    ArrayList<DrugTypeListRes.FirstDrug.SecondDrug.ThirdDrug> drugs = new ArrayList<>();
    private Context context;
    private int selectedPosition = -1;


    public ThirdDrugAdapter(ArrayList<DrugTypeListRes.FirstDrug.SecondDrug.ThirdDrug> drugs, Resources resources, Context context) {
        this.drugs = drugs;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return drugs.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ThirdDrugViewHolder) {
            DrugTypeListRes.FirstDrug.SecondDrug.ThirdDrug drug = drugs.get(position);

            String name = drug.getName();

            // TextUtils.isEmpty is true for both null and an empty string, so a missing name gives
            // an empty label.
            if (TextUtils.isEmpty(name)) {
                ((ThirdDrugViewHolder) holder).nameView.setText("");
            } else {
                ((ThirdDrugViewHolder) holder).nameView.setText(name);
            }

            String iconUrl = drug.getIconUrl();
            // The URL is passed to ImageLoader2 unchecked, along with the launcher drawable id.
            ImageLoader2.loadImage(context, iconUrl, DrawableIds2.ic_launcher, ((ThirdDrugViewHolder) holder).iconView);

            ((ThirdDrugViewHolder) holder).rootLayout.setOnClickListener(new SpecItemClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType always returns 111, so this is the only branch taken.
        if (viewType == 111) {
            View view = View.inflate(context, R.layout.item_drug_third, null);
            return new ThirdDrugViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }


    public static class ThirdDrugViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private RelativeLayout rootLayout;
        private TextView nameView;

        public ThirdDrugViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.im_pic);
            rootLayout = itemView.findViewById(R.id.rv_item);
        }
    }

    /**
     * Package-visible so the click listeners in this package can reach it. It stays null until
     * setListener is called.
     */
    ItemCallback listener;

    public void setListener(ItemCallback listener) {
        this.listener = listener;
    }

    public interface ItemCallback {
        /**
         * obj is typed as Object, so receivers must cast it themselves.
         */
        void onItemAction(int position, Object obj);
    }

}
