/*
 * Lists drug-pickup persons as radio buttons in a RecyclerView, each labelled with name and mobile
 * joined by one space. The adapter keeps a selected index, and binding checks only the row at that
 * index. Each bind attaches a DordeNixClickListener that holds the row's position and hands the
 * person and position to the registered OnDordeNixClickListener. The host then calls
 * setSelectedPosition to move the check, which rebinds every row.
 */
package app.adapter.delivery;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mroom.net.res.drug_person.GetDordeNixListRes;

import com.lorleren.pat.R;

/**
 * 取药人选择的 RecyclerView 适配器。
 * 绑定时显示 name+mobile，支持单选联动。
 */
public class DordeNixAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnDordeNixClickListener {
        void onPersonClick(GetDordeNixListRes.DordeNix person, int position);
    }

    public static class DordeNixViewHolder extends RecyclerView.ViewHolder {
        private final RadioButton nameRadio;

        public DordeNixViewHolder(View view) {
            super(view);
            this.nameRadio = (RadioButton) view.findViewById(R.id.rb_name);
        }
    }

    Resources resources;
    /**
     * Package-private so DordeNixClickListener can read the person at its position.
     */
    ArrayList<GetDordeNixListRes.DordeNix> persons = new ArrayList<>();
    private Context context;
    /**
     * Package-private so DordeNixClickListener can reach it; while it is null, clicks do nothing.
     */
    OnDordeNixClickListener listener;
    /**
     * Starts at 0, so the first row shows as checked until setSelectedPosition is called; an index
     * outside the list checks no row.
     */
    private int selectedPosition = 0;

    public DordeNixAdapter(ArrayList<GetDordeNixListRes.DordeNix> list, Resources resources, Context context2) {
        // Keeps the caller's list object in place of the initial empty list, so later changes to
        // that list show up once the adapter is notified.
        this.persons = list;
        this.context = context2;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return this.persons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DordeNixViewHolder) {
            GetDordeNixListRes.DordeNix p = this.persons.get(position);
            String str = p.name + " " + p.mobile;
            DordeNixViewHolder vh = (DordeNixViewHolder) holder;
            vh.nameRadio.setText(str);
            if (this.selectedPosition == position) {
                vh.nameRadio.setChecked(true);
            } else {
                vh.nameRadio.setChecked(false);
            }
            // A click does not move the check by itself. The listener has to call
            // setSelectedPosition.
            vh.nameRadio.setOnClickListener(new DordeNixClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Only type 111 is inflated; getItemViewType returns 111 for every position, so this
        // branch is the one taken.
        if (type == 111) {
            View view = View.inflate(this.context, R.layout.item_drug_person, null);
            return new DordeNixViewHolder(view);
        }
        return null;
    }

    public void setItemClickListener(OnDordeNixClickListener listener2) {
        this.listener = listener2;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every row, so the old row unchecks and the new one checks; for example, moving
        // from 0 to 2 clears row 0 and checks row 2.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }
}
