/*
 * Shows the caller's list of persons (name, relation, phone) with a single row type and routes
 * taps on a row's views to one PersonActionListener. Binding attaches a small listener object per
 * view that carries the row position. Taps on the name or content area become onPersonClick, the
 * action view becomes onActionClick and the change icon becomes onChangeClick. The list is the
 * caller's own, so the caller must notify the adapter after changing it.
 */
package app.vaccine.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import com.lorleren.vaccine.net.res.VaccinePersonListRes;

import java.util.ArrayList;

public class PersonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Resources resources;
    /**
     * Package-private so the click listener classes in this package can call it; while it is null,
     * taps are ignored.
     */
    PersonActionListener listener;
    private Activity activity;
    private ArrayList<VaccinePersonListRes.VaccinePerson> persons = new ArrayList<>();
    private int selectedPosition = -1;

    public PersonAdapter(ArrayList<VaccinePersonListRes.VaccinePerson> persons, Resources resources, Activity activity) {
        this.persons = persons;
        this.activity = activity;
        this.resources = resources;
    }


    @Override
    public int getItemCount() {
        return persons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PersonViewHolder) {
            ((PersonViewHolder) holder).clickView.setOnClickListener(new PersonItemClickListener(this, position));
            VaccinePersonListRes.VaccinePerson data = persons.get(position);
            // Concatenating with "" turns a null name, relation or phone into the text "null"
            // instead of passing null to setText.
            String show = data.name;
            String sex = data.sex;
            ((PersonViewHolder) holder).showView.setText("" + show);
            ((PersonViewHolder) holder).relationView.setText("" + data.relationName);
            ((PersonViewHolder) holder).descView.setText("" + data.phone);

            ((PersonViewHolder) holder).showView.setOnClickListener(new PersonNameClickListener(this, position));
            ((PersonViewHolder) holder).contentView.setOnClickListener(new PersonContentClickListener(this, position));
            ((PersonViewHolder) holder).clickView.setOnClickListener(new PersonActionClickListener(this, position));
            ((PersonViewHolder) holder).changeView.setOnClickListener(new PersonChangeClickListener(this, position));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 111 is created, matching getItemViewType; any other type yields null.
        if (viewType == 111) {
            View view = View.inflate(activity, R.layout.item_vaccine_person, null);
            return new PersonViewHolder(view);
        }
        return null;
    }

    public void setOnPersonActionListener(PersonActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback gets the row position captured at bind time, not a position read again when
     * the tap happens.
     */
    public interface PersonActionListener {
        void onPersonClick(int position);

        void onActionClick(int position);

        void onChangeClick(int position);
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    /**
     * Looks up the row's views in item_vaccine_person once, for reuse on every bind.
     */
    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        private final TextView relationView;
        private View contentView;
        private TextView showView;
        private final TextView descView;
        private View clickView;
        private ImageView changeView;


        public PersonViewHolder(View view) {
            super(view);
            relationView = view.findViewById(R.id.tv_relationship);
            showView = (TextView) view.findViewById(R.id.tv_show);
            descView = (TextView) view.findViewById(R.id.tv_des);
            clickView = view.findViewById(R.id.click);
            changeView = view.findViewById(R.id.im_change);
            contentView = view.findViewById(R.id.content_layout);

        }
    }
}
