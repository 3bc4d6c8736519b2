/*
 * Shows a list of tag check boxes and keeps selectedTags as the chosen tags, matched by text. A
 * click replaces the selection with that tag, unchecks the previously clicked row if it is on
 * screen, and notifies the RelationshipSelectionListener. setSelectedTags replaces the selection
 * from outside and redraws. lastPosition changes only on clicks, so it does not follow a selection
 * made through setSelectedTags.
 */
package app.nurse.adapter2;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;

/**
 * 病人与陪护人关系
 */
public class RelationshipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows are matched with contains, so every row carrying the same string is drawn checked
     * together.
     */
    ArrayList<String> selectedTags = new ArrayList<>();
    ArrayList<String> items;
    private Context context;
    Resources resources;
    RecyclerView recyclerView;
    public RelationshipAdapter(ArrayList<String> items, Resources resources, Context context, RecyclerView recyclerView) {
        this.items = items;
        this.context = context;
        this.resources = resources;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Starts at 0, so the first click on any other row also tries to uncheck row 0.
     */
    int lastPosition = 0;
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RelationshipViewHolder) {
            String tag = items.get(position);
            // A checked box is made unclickable, so tapping it cannot clear the selection; only
            // clicking another tag moves it.
            if (selectedTags.contains(tag)) {
                ((RelationshipViewHolder)holder).checkBox.setChecked(true);
                ((RelationshipViewHolder)holder).checkBox.setClickable(false);
            } else {
                ((RelationshipViewHolder)holder).checkBox.setChecked(false);
                ((RelationshipViewHolder)holder).checkBox.setClickable(true);
            }
            ((RelationshipViewHolder)holder).checkBox.setText(tag);
            ((RelationshipViewHolder)holder).checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection becomes this tag alone, then the previously clicked row is
                    // redrawn as unchecked. That holder is null when the row is off screen, and
                    // then only lastPosition moves.
                    selectedTags.clear();
                    selectedTags.add(tag);
                    RelationshipViewHolder newHolder = (RelationshipViewHolder) recyclerView.findViewHolderForAdapterPosition(lastPosition);
                    if (lastPosition != position && newHolder!=null) {
                        newHolder.checkBox.setChecked(false);
                        newHolder.checkBox.setClickable(true);
                        // Shows the unchecked look at once instead of animating the state change.
                        newHolder.checkBox.jumpDrawablesToCurrentState();
                        newHolder.checkBox.requestFocus();
                        newHolder.checkBox.requestLayout();

                    }
                    // save last position
                    lastPosition = position;
                    if (listener != null) {
                        listener.onChanged();
                    }
                }
            });
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 111) {
            // Inflated with a null parent, so the root's XML layout_ size attributes are not
            // applied.
            View view = View.inflate(context, R.layout.item_nurse_person_relationship, null);
            return new RelationshipViewHolder(view);
        }
        return null;
    }

    static public class RelationshipViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        public RelationshipViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(ViewIds.cb_relationship);

        }
    }
    @Override
    public int getItemViewType(int position) {
        return 111;
    }


    RelationshipSelectionListener listener;
    public void setListener(RelationshipSelectionListener listener) {
        this.listener = listener;
    }

    public interface RelationshipSelectionListener {
        void onChanged();
    }

    /**
     * Null is ignored. Otherwise the contents are copied into the adapter's own list, so later
     * changes to the argument do not reach the adapter.
     */
    public void setSelectedTags(ArrayList<String> selectedTags) {
        if (selectedTags == null) {
            return;
        }
        this.selectedTags.clear();
        this.selectedTags.addAll(selectedTags);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy. TagSelectionListener stores it, so the stored
     * value follows later selection changes.
     */
    public ArrayList<String> getSelectedTags() {
        return selectedTags;
    }
}
