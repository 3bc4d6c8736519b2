/*
 * Shows a list of drug types as tappable chips in a RecyclerView, styling each row as chosen or
 * not from the item's own isChoosed flag. A click goes to DrugTypeClickListener, which forwards
 * the row position to the OnTypeClickListener given through setListener. The adapter never changes
 * isChoosed itself, so the listener's owner must update the items and refresh the list for the
 * highlight to move.
 */
package app.drug.type;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import modulebase.net.res.check.GetDordeNixTypeListRes;
import com.lorleren.pat.R;
import app.res.drawable2.DrawableIds;

public class DrugTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the list passed to the constructor rather than a copy, so the empty list created here
     * is replaced at construction.
     */
    private ArrayList<GetDordeNixTypeListRes.DordeNixType> types = new ArrayList<>();
    private Context context;
    private int selectedIndex = -1;
    Resources resources;

    public DrugTypeAdapter(ArrayList<GetDordeNixTypeListRes.DordeNixType> data, Resources resources,
                           Context context) {
        this.types = data;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        if (baseViewHolder instanceof DrugTypeHolder) {
            GetDordeNixTypeListRes.DordeNixType type = types.get(position);
            DrugTypeHolder holder = (DrugTypeHolder) baseViewHolder;
            // Concatenating with an empty string lets setText take name as text whatever its type,
            // and a null name shows as the word null.
            holder.nameText.setText(type.name + "");
            // Both branches set both the text color and the background because a recycled holder
            // keeps the previous row's styling.
            if (type.isChoosed) {
                holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.rootLayout.setBackground(ContextCompat.getDrawable(context, DrawableIds.shape_coner_5_green));
            } else {
                holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.black33));
                holder.rootLayout.setBackground(ContextCompat.getDrawable(context, DrawableIds.shape_coner_5_gray_f0));
            }
            // A fresh listener is made on each bind so the position it carries matches the row
            // just bound.
            holder.rootLayout.setOnClickListener(new DrugTypeClickListener(this, position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 111 for every row, so this branch is always the one taken and a
        // holder is always created.
        if (viewType == 111) {
            View view = View.inflate(context, R.layout.item_dd_disease, null);
            return new DrugTypeHolder(view);
        }
        return null;
    }

    public static class DrugTypeHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private RelativeLayout rootLayout;

        public DrugTypeHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            rootLayout = itemView.findViewById(R.id.rv_item);
        }
    }

    /**
     * Package-visible so DrugTypeClickListener can read it; while it is null, clicks are ignored.
     */
    OnTypeClickListener listener;

    public void setListener(OnTypeClickListener listener) {
        this.listener = listener;
    }

    public interface OnTypeClickListener {
        void onTypeClick(int index);
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

}
