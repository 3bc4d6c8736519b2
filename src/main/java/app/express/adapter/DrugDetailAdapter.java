/*
 * Lists the drug entries of one prescription in a RecyclerView, one row per ExpressDrugDe, filling
 * name, quantity, unit price and usage text. The list passed to the constructor becomes the data
 * itself, so later changes to it show after a notify call. ExpressDetailsAdapter builds a new one
 * on every bind as the nested list inside an expandable prescription card.
 */
package app.express.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import mroom.net.res.express.ExpressDetailsRes;

public class DrugDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Resources resources;
    private ArrayList<ExpressDetailsRes.ExpressDrugDe> items = new ArrayList<ExpressDetailsRes.ExpressDrugDe>();
    private int selectedPosition = -1;
    private boolean expanded = false;
    private Context context;

    public DrugDetailAdapter(ArrayList<ExpressDetailsRes.ExpressDrugDe> items, Resources resources, Context context) {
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
        // Marks the holder non-recyclable, so RecyclerView keeps it instead of reusing it for
        // another position.
        holder.setIsRecyclable(false);
        if (holder instanceof DrugDetailViewHolder) {
            ExpressDetailsRes.ExpressDrugDe item = items.get(position);
            DrugDetailViewHolder h = (DrugDetailViewHolder) holder;
            h.nameView.setText(item.costname);
            // Quantity and unit are joined with a space, e.g. itemnumber 2 and unit box give "2
            // box"; the price line reuses the unit as a per-unit suffix.
            h.numView.setText(item.itemnumber + " " + item.unit);
            h.priceView.setText("￥" +item.price +" / " + item.unit);
            h.desView.setText("sig:" +item.usage + " " + item.feq+" ");

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only type 111 gets a holder, matching the single value getItemViewType returns for every
        // position; the two must stay in step.
        if (viewType == 111) {
            holder = new DrugDetailViewHolder(
                    View.inflate(context, R.layout.item_express_drugs_de, null));
        }
        return holder;
    }


    public static class DrugDetailViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView desView;
        private final TextView numView;
        private final TextView priceView;

        public DrugDetailViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(IdRes.tv_name);
            desView = (TextView) view.findViewById(IdRes.tv_des);
            numView = (TextView) view.findViewById(IdRes.tv_num);
            priceView = (TextView) view.findViewById(IdRes.tv_price);

        }
    }


    @Override
    public int getItemViewType(int position) {
        return 111;
    }


}
