/*
 * Previews a list of persons that can be collapsed to its first two rows or expanded to show all
 * of them. Each row shows a check mark taken from the adapter's own selection. Tapping the row's
 * content toggles its selection through PersonRowToggleListener, which edits selectedPersons and
 * rebinds. The edit and delete icons report the row position to the listener. setExpanded changes
 * only how many rows are counted; the data is left untouched.
 */
package app.nurse.adapter2;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse.PersonRes;

public class PersonPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor with the caller's list reference.
     */
    ArrayList<PersonRes.PersonDetails> persons = new ArrayList<>();
    /**
     * Changed only by PersonRowToggleListener here, and it starts empty, so every row begins
     * unchecked.
     */
    ArrayList<PersonRes.PersonDetails> selectedPersons = new ArrayList<>();
    private Activity activity;
    Resources resources;
    PersonPreviewListener listener;

    public PersonPreviewAdapter(ArrayList<PersonRes.PersonDetails> persons, Resources resources, Activity activity) {
        this.persons = persons;
        this.activity = activity;
        this.resources = resources;

    }

    /**
     * Starts collapsed, so a fresh adapter shows at most the first two persons.
     */
    private boolean expanded = false;

    // When collapsed, at most two persons are shown.
    @Override
    public int getItemCount() {
        if (expanded) {
            return persons.size();
        } else {
            // For example, 5 persons give 2 rows while collapsed and 5 when expanded, while 1
            // person gives 1 row either way.
            if (persons.size() > 2) {
                return 2;
            } else {
                return persons.size();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PersonPreviewViewHolder) {
            final PersonRes.PersonDetails detail = persons.get(position);
            // contains uses equals, so a row is shown as checked when its entry, or any entry
            // equal to it, is selected.
            if (selectedPersons.contains(detail)) {
                ((PersonPreviewViewHolder) holder).checkView.setImageResource(DrawableIds.icon_nurse_right);
            } else {
                ((PersonPreviewViewHolder) holder).checkView.setImageResource(DrawableIds.icon_nurse_none);
            }
            ((PersonPreviewViewHolder) holder).clickView.setOnClickListener(new PersonCheckClickListener(this, position));
            // The row text follows: gender, age with 岁 and phone in the description, plus the
            // relationship name. The content area toggles selection, the click icon reports edit
            // and the change icon reports delete.
            int age = detail.getAge();
            String name = detail.getName();
            String sex = detail.getSex();
            String relation = detail.getDictionariesName();
            // Any sex value other than "1", null included, shows as 女.
            String gender = TextUtils.equals("1", sex) ? "男" : "女";
            detail.getIsWelfareUser();
            ((PersonPreviewViewHolder) holder).nameView.setText(name);
            ((PersonPreviewViewHolder) holder).descView.setText(gender + "  " + age + "岁  " + detail.getPhone());
            ((PersonPreviewViewHolder) holder).relationView.setText(relation);
            ((PersonPreviewViewHolder) holder).contentLayout.setOnClickListener(new PersonRowToggleListener(this,position));
            ((PersonPreviewViewHolder) holder).clickView.setOnClickListener(new PersonEditClickListener(this,position));
            ((PersonPreviewViewHolder) holder).changeView.setOnClickListener(new PersonDeleteClickListener(this,position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 111:
                // View.inflate with a null root drops the layout's root params, so the parent's
                // layout manager supplies defaults.
                viewHolder = new PersonPreviewViewHolder(View.inflate(activity, R.layout.item_nurse_person4, null));
                break;

        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type; any other value would make onCreateViewHolder return null.
        return 111;
    }

    public static class PersonPreviewViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private final TextView descView;
        private final TextView countView;
        private final TextView relationView;
        private ImageView clickView;
        private ImageView changeView;
        private final ImageView checkView;
        private View contentLayout;

        public PersonPreviewViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.tv_show);
            descView = itemView.findViewById(ViewIds.tv_des);
            countView = itemView.findViewById(ViewIds.tv_count);
            relationView = itemView.findViewById(ViewIds.tv_relationship);
            clickView = itemView.findViewById(ViewIds.click);
            changeView = itemView.findViewById(ViewIds.im_change);
            checkView = itemView.findViewById(ViewIds.im_check);
            contentLayout = itemView.findViewById(ViewIds.content_layout);
        }
    }

    /**
     * Rebinds so that getItemCount is read again and rows are added or removed at the two-row
     * boundary.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }


    /**
     * Each callback receives only the position the row was bound at.
     */
    public interface PersonPreviewListener {
        void onCheck(int position);

        void onEdit(int position);

        void onDelete(int position);
    }

}
