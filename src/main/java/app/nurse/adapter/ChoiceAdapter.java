/*
 * Shows a question's answer strings as radio buttons and checks the button whose text equals
 * selectedValue. Each bind installs a ChoiceClickListener that reports the tapped position, its
 * text and the button's checked state to the OnChoiceChangeListener. The adapter does not change
 * selectedValue on a click, so the caller must call setSelectedValue to move the check.
 */
package app.nurse.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;

public class ChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<String> choices = new ArrayList<>();
    private int selectedPosition = -1;
    OnChoiceChangeListener listener;
    private String selectedValue;
    private boolean readOnly = false;

    private Context context;
    Resources resources;

    public ChoiceAdapter(ArrayList<String> choices, Resources resources, Context context) {
        this.choices = choices;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return choices.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 111:
                holder = new ChoiceViewHolder(View.inflate(context, R.layout.item_pneumonia2, null));
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ChoiceViewHolder) {
            final String choice = choices.get(position);
            ChoiceViewHolder viewHolder = ((ChoiceViewHolder) holder);
            viewHolder.radioButton.setText(choice);

            // Matching is by text: if two choices share a string, both rows are checked, and with
            // selectedValue null no non-null choice matches.
            if (TextUtils.equals(choice, selectedValue)) {
                viewHolder.radioButton.setChecked(true);
            } else {
                viewHolder.radioButton.setChecked(false);
            }

            // Clickable and enabled are set in both branches because a holder can arrive from a
            // row bound under the other setting.
            if (readOnly){
                viewHolder.radioButton.setClickable(false);
                viewHolder.radioButton.setEnabled(false);
            }else{
                viewHolder.radioButton.setClickable(true);
                viewHolder.radioButton.setEnabled(true);
            }
            viewHolder.radioButton.setOnClickListener(new ChoiceClickListener(this,position, holder));
        }
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so the check moves to the row whose text matches content.
     */
    public void setSelectedValue(String content) {
        this.selectedValue = content;
        notifyDataSetChanged();
    }

    public void setListener(OnChoiceChangeListener listener) {
        this.listener = listener;
    }

    public interface OnChoiceChangeListener {
        void onChoiceChanged(int position, String content, boolean add);
    }

    public static class ChoiceViewHolder extends RecyclerView.ViewHolder {
        final RadioButton radioButton;

        public ChoiceViewHolder(View view) {
            super(view);
            radioButton = (RadioButton) view.findViewById(ViewIds.rb_transport_need);
        }
    }

    /**
     * A single row type, so onCreateViewHolder always takes its 111 case.
     */
    @Override
    public int getItemViewType(int i) {
        return 111;
    }
}
