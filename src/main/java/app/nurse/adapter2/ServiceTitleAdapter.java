/*
 * Shows classification titles as selectable tabs. The tab at selectedPosition gets a white
 * background, bold teal text and a visible divider. Other tabs get gray backgrounds, and the ones
 * just above and below the selected tab get corner-shape drawables. TitleClickListener changes
 * selectedPosition and rebinds the whole list, so the highlight and neighbour shapes are
 * recomputed together on each click.
 */
package app.nurse.adapter2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.res9.ColorIds;
import app.res9.DrawableResources;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse.NurseServiceTypeRes;

public class ServiceTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference; getItemCount and binding read the caller's list.
     */
    ArrayList<NurseServiceTypeRes.AllService> titles = new ArrayList<>();
    /**
     * 0 selects the first title before any click; with an empty list no row matches.
     */
    int selectedPosition = 0; // Default selected position
    private Context context;
    Resources resources;
    OnTitleSelectedListener listener; // Click event listener

    public ServiceTitleAdapter(ArrayList<NurseServiceTypeRes.AllService> titles, Resources resources, Context activity) {
        this.titles = titles;
        this.context = activity;
        this.resources = resources;
    }


    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof TitleViewHolder) {
            // A null or empty name is shown as empty text.
            String title = titles.get(i).getClassificationName();
            if (!TextUtils.isEmpty(title)) {
                ((TitleViewHolder) viewHolder).titleView.setText(title);
            } else {
                ((TitleViewHolder) viewHolder).titleView.setText("");
            }
            // The selected row skips all the neighbour-shape checks below.
            if (selectedPosition == i) {
                ((TitleViewHolder) viewHolder).rootLayout.setBackgroundResource(ColorIds.white);
                ((TitleViewHolder) viewHolder).titleView.setTypeface(Typeface.DEFAULT, 1);
                ((TitleViewHolder) viewHolder).divider.setVisibility(View.VISIBLE);
                ((TitleViewHolder) viewHolder).titleView.setTextColor(Color.parseColor("#1A9B89"));
            } else {
                ((TitleViewHolder) viewHolder).titleView.setTextColor(Color.parseColor("#333333"));
                // Base background: the first row uses shape_coner_10_gray_right_up, the others
                // gray_f0. The checks that follow can replace it.
                if (i == 0) {
                    ((TitleViewHolder) viewHolder).rootLayout.setBackgroundResource(DrawableResources.shape_coner_10_gray_right_up);
                } else {
                    ((TitleViewHolder) viewHolder).rootLayout.setBackgroundResource(ColorIds.gray_f0);
                }
                ((TitleViewHolder) viewHolder).divider.setVisibility(View.GONE);
                ((TitleViewHolder) viewHolder).titleView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                // Example with selectedPosition 2: row 1 gets right_down, row 3 gets right_up, row
                // 0 keeps right_up and row 4 keeps gray_f0. With selectedPosition 1, row 0 gets
                // right_down_up instead.
                if (i != 0) { // After first item
                    if (i == selectedPosition - 1) { // Before selected
                        ((TitleViewHolder) viewHolder).rootLayout.setBackgroundResource(DrawableResources.shape_coner_10_gray_right_down);
                    }
                } else { // First item
                    // Only true when selectedPosition is 1, making row 0 both the first row and
                    // the one just above the selection.
                    if (i == selectedPosition - 1) { // Also before selected
                        ((TitleViewHolder) viewHolder).rootLayout.setBackgroundResource(DrawableResources.shape_coner_10_gray_right_down_up);
                    }
                }
                // Every bound index is below titles.size(), so only the selectedPosition + 1 test
                // decides. It cannot match the same row as the check above.
                if (i < titles.size()) {
                    if (i == selectedPosition + 1) { // After selected
                        ((TitleViewHolder) viewHolder).rootLayout.setBackgroundResource(DrawableResources.shape_coner_10_gray_right_up);
                    }
                }
            }

            // Click event
            ((TitleViewHolder) viewHolder).rootLayout.setOnClickListener(new TitleClickListener(this, i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if (viewType == 111) {
            // A null root means RecyclerView gives the row default layout params from its layout
            // manager.
            return new TitleViewHolder(View.inflate(context, R.layout.item_nurse_service_title, null));
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
       // One view type, 111, for every row.
       return 111;
    }

    // Interface for item click
    public interface OnTitleSelectedListener {
        /**
         * item is the AllService object at position, passed as an Object.
         */
        void onTitleSelected(int position, Object item);
    }

    public void setListener(OnTitleSelectedListener listener) {
        // Read by TitleClickListener on each click.
        this.listener = listener;
    }


    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private View divider;
        private RelativeLayout rootLayout;

        /**
         * The three views are looked up once per holder; a missing id leaves the field null.
         */
        public TitleViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(ViewIds.tv_title);
            divider =  view.findViewById(ViewIds.view1);
            rootLayout = (RelativeLayout) view.findViewById(ViewIds.rl_content);
        }


    }

}
