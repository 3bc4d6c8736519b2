/*
 * Shows persons as name chips, each with a delete icon. A tap on that icon goes through
 * PersonNameClickListener to the listener as onNameClick, carrying the position the row was bound
 * at. The adapter stores the caller's list reference and reads from it on every bind.
 */
package app.nurse.adapter2;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse.PersonRes;

public class PersonNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor with the caller's list reference, so an edit by the caller
     * followed by a notify updates the chips.
     */
    private ArrayList<PersonRes.PersonDetails> persons = new ArrayList<>();
    private ArrayList<PersonRes.PersonDetails> selectedPersons = new ArrayList<>();
    private Activity activity;
    Resources resources;
    PersonNameListener listener;

    public PersonNameAdapter(ArrayList<PersonRes.PersonDetails> persons, Resources resources, Activity activity) {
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
        if (holder instanceof PersonNameViewHolder) {
            final PersonRes.PersonDetails detail = persons.get(position);
            PersonNameViewHolder viewHolder = (PersonNameViewHolder) holder;
            viewHolder.nameView.setText(detail.getName());
            // The delete icon, not the name, carries the listener, and the position is fixed at
            // bind time.
            viewHolder.deleteView.setOnClickListener(new PersonNameClickListener(this,position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 111:
                // View.inflate with a null root drops the layout's root params, so the parent's
                // layout manager supplies defaults.
                viewHolder = new PersonNameViewHolder(View.inflate(activity, R.layout.item_nurse_person5, null));
                break;

        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type; any other value would make onCreateViewHolder return null.
        return 111;
    }

    public static class PersonNameViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final ImageView deleteView;

        public PersonNameViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.tv_name);
            deleteView = itemView.findViewById(ViewIds.im_delete);
        }
    }

    public void setListener(PersonNameListener listener) {
        this.listener = listener;
    }

    /**
     * Receives only a position, so the receiver must look the person up in its own copy of the
     * list.
     */
    public interface PersonNameListener {
        void onNameClick(int position);
    }

}
