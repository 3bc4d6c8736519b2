/*
 * Shows a list of tip strings in a RecyclerView, one per row, in the tv_tips text view of the
 * item_all_tips layout. The constructor keeps a reference to the caller's list, so getItemCount
 * and binding follow changes to it once the adapter is notified.
 */
package ui.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.picker2.ImagePicker;
import com.lorleren.pat.R;

public class TipsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<String> tips = new ArrayList<>();
    private int selectedPosition = -1;
    private Activity activity;
    Resources resources;
    private ImagePicker previewer;

    public TipsAdapter(ArrayList<String> tips, Resources resources, Activity activity) {
        this.tips = tips;
        this.activity = activity;
        this.resources = resources;
        previewer = new ImagePicker(activity);
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof TipsViewHolder) {
            // Concatenation converts the entry to a String, so a null tip appears as the text
            // null.
            String item = tips.get(i);
            ((TipsViewHolder) viewHolder).tipsView.setText("" + item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every position reports type 111, so this branch serves every row; any other type gets
        // null.
        if (i == 111) {
            return new TipsViewHolder(View.inflate(activity, R.layout.item_all_tips, null));
        }
        return null;
    }

    // Single view type for every item.
    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    public static class TipsViewHolder extends RecyclerView.ViewHolder {
        private TextView tipsView;

        public TipsViewHolder(View view) {
            super(view);
            tipsView = (TextView) view.findViewById(R.id.tv_tips);
        }
    }
}
