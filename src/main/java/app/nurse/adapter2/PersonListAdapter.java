/*
 * Lists persons with a check mark, name, gender, age, phone and relationship, and keeps a
 * selection list of its own. selectAll and setSelectedPersons both rebuild that selection from
 * entries of persons and then rebind every row. Binding shows a row as checked when the selection
 * contains its entry. getSelectedPersons returns the live selection list.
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

import com.google.gson.Gson;

import java.util.ArrayList;

import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.util.Logger;
import dranodor.net.res.nurse.PersonRes;

public class PersonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor with the caller's list reference.
     */
    ArrayList<PersonRes.PersonDetails> persons = new ArrayList<>();
    /**
     * Holds entries taken from persons, so matching a row against it can succeed even when two
     * objects only share an id.
     */
    ArrayList<PersonRes.PersonDetails> selectedPersons = new ArrayList<>();
    private Activity activity;
    Resources resources;
    PersonSelectListener listener;

    public PersonListAdapter(ArrayList<PersonRes.PersonDetails> persons, Resources resources, Activity activity) {
        this.persons = persons;
        this.activity = activity;
        this.resources = resources;

    }

    @Override
    public int getItemCount() {
        return persons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PersonViewHolder) {
            final PersonRes.PersonDetails detail = persons.get(position);
            // contains relies on PersonDetails.equals. selectAll and setSelectedPersons only ever store
            // entries taken from persons.
            if (selectedPersons.contains(detail)) {
                ((PersonViewHolder) holder).checkView.setImageResource(DrawableIds.icon_nurse_right);
            } else {
                ((PersonViewHolder) holder).checkView.setImageResource(DrawableIds.icon_nurse_none);
            }
            // The description reads gender, two spaces, age with 岁, two spaces, phone; for example
            // sex "1", age 30 gives "男  30岁  " followed by the phone.
            int age = detail.getAge();
            String name = detail.getName();
            String sex = detail.getSex();
            String relation = detail.getDictionariesName();
            // TextUtils.equals also handles null, so any sex value other than "1", null included,
            // shows as 女.
            String gender = TextUtils.equals("1", sex) ? "男" : "女";
            detail.getIsWelfareUser();
            ((PersonViewHolder) holder).nameView.setText(name);
            ((PersonViewHolder) holder).descView.setText(gender + "  " + age + "岁  " + detail.getPhone());
            ((PersonViewHolder) holder).relationView.setText(relation);
            ((PersonViewHolder) holder).contentLayout.setOnClickListener(new PersonToggleClickListener(this,position));
            ((PersonViewHolder) holder).clickView.setOnClickListener(new ActionClickListener(this,position));
            ((PersonViewHolder) holder).changeView.setOnClickListener(new SecondActionClickListener(this,position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 111:
                // View.inflate with a null root drops the layout's root params, so the parent's
                // layout manager supplies defaults.
                viewHolder = new PersonViewHolder(View.inflate(activity, R.layout.item_nurse_person2, null));
                break;

        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type; any other value would make onCreateViewHolder return null.
        return 111;
    }

    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private final TextView descView;
        private final TextView countView;
        private final TextView relationView;
        private ImageView clickView;
        private ImageView changeView;
        private final ImageView checkView;
        private View contentLayout;

        public PersonViewHolder(View itemView) {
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
     * Always clears first; true then selects every current person, and false leaves the selection
     * empty.
     */
    public void selectAll(boolean isChecked) {
        selectedPersons.clear();
        if (isChecked) {
            selectedPersons.addAll(persons);
        }
        notifyDataSetChanged();
    }

    public void setListener(PersonSelectListener listener) {
        this.listener = listener;
    }

    public interface PersonSelectListener {
        void onSelect(int position);

        void onEdit(int position);

        void onDelete(int position);

    }

    /**
     * Returns the adapter's own list, not a copy, so changes made by the caller alter the
     * selection shown at the next bind.
     */
    public ArrayList<PersonRes.PersonDetails> getSelectedPersons() {
        return selectedPersons;
    }

    // Marks the adapter's own entries whose ids match the given persons as selected.
    public void setSelectedPersons(ArrayList<PersonRes.PersonDetails> selected) {
        selectedPersons.clear();
        // Logs the incoming selection as JSON through Gson before it is matched.
        Logger.logWithTag("III ", new Gson().toJson(selected));
        // Each given person is compared by id against every row. For example, given ids [7] and
        // rows with ids [3, 7], the row object with id 7 is selected. If the same id is given
        // twice, that row is added twice.
        for (PersonRes.PersonDetails alternate : selected) {
            for (int i = 0; i < persons.size(); i++) {
                PersonRes.PersonDetails detail = persons.get(i);
                if (detail.getId().equals(alternate.getId())) {
                    selectedPersons.add(detail);
                }
            }
        }

        // Rebinds all rows so the check icons reflect the new selection.
        notifyDataSetChanged();
    }
}
