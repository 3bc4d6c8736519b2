/*
 * Shows a drug's specs as chips with name and price and keeps a single selection.
 * SpecClickListener writes the tapped position into selectedPosition, repaints all rows, then
 * notifies the listener. getSelectedSpec reads the same field, so callers can ask for the choice
 * at any time.
 */
package app.drug.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;
import app.res2.DrawableIds;

import com.example.mdrugs.net.res.DrugDetailsRes;

import java.util.ArrayList;

public class SpecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list, not a copy, and selectedPosition indexes into it.
     */
    private ArrayList<DrugDetailsRes.DetailsRes.SpecDetails> specs = new ArrayList<>();
    /**
     * -1 means nothing is chosen, and it starts there, so no chip is highlighted until the first
     * tap. It is package-private so SpecClickListener can set it.
     */
    int selectedPosition = -1;
    private Context context;
    Resources resources;
    SpecSelectListener listener;

    public interface SpecSelectListener {
        void onSpecSelected(int position);
    }

    public SpecAdapter(ArrayList<DrugDetailsRes.DetailsRes.SpecDetails> list, Resources resources, Context context) {
        specs = list;
        this.context = context;
        this.resources = resources;
    }

    public void setListener(SpecSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return specs.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SpecViewHolder) {
            DrugDetailsRes.DetailsRes.SpecDetails specDetails = specs.get(position);
            ((SpecViewHolder) holder).specView.setText(specDetails.specName + "    ￥" + specDetails.specPrice);

            // The selected chip gets white text on the blue rounded background, and every other
            // chip gets dark text on gray. Both branches set both properties, so a recycled view
            // never keeps the other look.
            if (position == selectedPosition) {
                ((SpecViewHolder) holder).specView.setTextColor(Color.parseColor("#ffffff"));
                ((SpecViewHolder) holder).specView.setBackgroundResource(DrawableIds.shape_coner_20_blue0f);
            } else {
                ((SpecViewHolder) holder).specView.setTextColor(Color.parseColor("#333333"));
                ((SpecViewHolder) holder).specView.setBackgroundResource(DrawableIds.shape_coner_20_gray_f0);
            }

            ((SpecViewHolder) holder).specView.setOnClickListener(new SpecClickListener(this, position));
        }
    }

    /**
     * 获取当前选中的 规格
     */
    public DrugDetailsRes.DetailsRes.SpecDetails getSelectedSpec() {
        // Returns null until a chip has been tapped, and after that the spec at the stored index.
        if (selectedPosition == -1) {
            return null;
        } else {
            return specs.get(selectedPosition);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 111:
                View view1 = View.inflate(context, R.layout.item_drug_spec, null);
                return new SpecViewHolder(view1);
            default:
                break;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    public static class SpecViewHolder extends RecyclerView.ViewHolder {
        private TextView specView;

        public SpecViewHolder(View view) {
            super(view);
            specView = view.findViewById(R.id.tv_spec);
        }
    }
}
