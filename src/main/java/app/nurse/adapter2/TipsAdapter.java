/*
 * Shows a list of strings, one text row each, with a single view type and layout. The caller's
 * list is kept by reference, so the adapter reflects its contents after a notify.
 */
package app.nurse.adapter2;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;

public class TipsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    Resources resources;
    private int selectedPosition = -1;// 选中的位置
    private ArrayList<String> items = new ArrayList<>();

    /**
     * items must not be null, since getItemCount reads its size.
     */
    public TipsAdapter(ArrayList<String> items, Resources resources, Activity activity) {
        this.items = items;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TipsViewHolder) {
            // A null element shows as empty text, because TextView treats a null setText argument
            // as an empty string.
            String tips = items.get(position);
            ((TipsViewHolder) holder).tipsText.setText(tips);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType always returns 111, so this case always runs and onCreateViewHolder
        // never returns null.
        switch (viewType) {
            case 111:
                View view = LayoutInflater.from(activity).inflate(R.layout.item_nurse_tips_list1, parent, false);
                holder = new TipsViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    public static class TipsViewHolder extends RecyclerView.ViewHolder {
        private final TextView tipsText;

        public TipsViewHolder(View view) {
            super(view);
            tipsText = view.findViewById(ViewIds.tv_tips);
        }
    }
}
