/*
 * Shows a list of check-in questions as radio rows, and a row whose question has its selected flag
 * set reveals one or two sub-question slots filled from its subList. onBindViewHolder reads each
 * CheckInQue2 and fills the title and answer views of CheckInViewHolder. It then applies the
 * read-only flag and attaches watchers and click listeners, each built with this adapter, the row
 * position and, for most of them, the holder. setReadOnly and setListener set the state those
 * binds and listeners consult, and setReadOnly triggers a full rebind.
 */
package app.nurse.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse.CheckInQueRes;

public class CheckInAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<CheckInQueRes.CheckInQue2> questions = new ArrayList<>();
    int checkedPosition = -1;
    /**
     * Set through setListener; onBindViewHolder passes this adapter to every listener it builds,
     * which gives those package classes access to this field.
     */
    OnCheckChangeListener listener;
    private String filterText;
    /**
     * When true, each bind disables the radio button and both answer edits; it changes only
     * through setReadOnly, which rebinds every row.
     */
    private boolean readOnly = false;

    Activity activity;
    Resources resources;

    public CheckInAdapter2(ArrayList<CheckInQueRes.CheckInQue2> questions, Resources resources, Activity activity) {
        this.questions = questions;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only type 111 is handled, matching getItemViewType, which returns 111 for every
        // position; any other type would leave holder null.
        switch (viewType) {
            case 111:
                holder = new CheckInViewHolder(View.inflate(activity, R.layout.item_check_in2, null));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Watchers are appended, not replaced, on each bind below; keeping the holder out of the
        // recycle pool stops it being handed to another position with those watchers still
        // attached.
        holder.setIsRecyclable(false);

        if (holder instanceof CheckInViewHolder) {
            final CheckInQueRes.CheckInQue2 question = questions.get(position);
            CheckInViewHolder viewHolder = ((CheckInViewHolder) holder);
            viewHolder.radioButton.setText(question.name);

            // 显示子问题列表
            if (question.selected) {
                // Only a selected question shows sub-questions, and the subList size picks the
                // layout: one entry fills slot 1, two fill both slots, and null or any other size
                // hides both.
                viewHolder.radioButton.setChecked(true);

                ArrayList<CheckInQueRes.CheckInQue3> subs = question.subList;
                if (subs != null && subs.size() == 1) {
                    viewHolder.layout1.setVisibility(View.VISIBLE);
                    viewHolder.layout2.setVisibility(View.GONE);
                    CheckInQueRes.CheckInQue3 q3 = subs.get(0);
                    viewHolder.title1.setText(q3.title);
                    // With one entry the answer type decides which view carries the answer: "text"
                    // shows the editable field and "date" shows the date text instead; any other
                    // type leaves both views as they were. An empty or null answer is not written,
                    // so the view keeps its current text.
                    if (TextUtils.equals("text", q3.answerType)){
                        if (!TextUtils.isEmpty(q3.answer)) {
                            viewHolder.answerEdit1.setText(q3.answer);
                        }
                        viewHolder.answerEdit1.setVisibility(View.VISIBLE);
                        viewHolder.dateText1.setVisibility(View.GONE);
                    }else if (TextUtils.equals("date", q3.answerType)){
                        viewHolder.answerEdit1.setVisibility(View.GONE);
                        viewHolder.dateText1.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(q3.answer)) {
                            viewHolder.dateText1.setText(q3.answer);
                        }
                    }
                } else if (subs != null && subs.size() == 2) {
                    viewHolder.layout2.setVisibility(View.VISIBLE);
                    viewHolder.layout1.setVisibility(View.VISIBLE);
                    // With two entries both slots get their titles and answers first, whatever
                    // their type; the type checks below then set visibility and focus and write
                    // the same answers again.
                    CheckInQueRes.CheckInQue3 q3 = subs.get(0);
                    viewHolder.title1.setText(q3.title);
                    if (!TextUtils.isEmpty(q3.answer)) {
                        viewHolder.answerEdit1.setText(q3.answer);
                    }

                    CheckInQueRes.CheckInQue3 q3Second = subs.get(1);
                    viewHolder.title2.setText(q3Second.title);
                    if (!TextUtils.isEmpty(q3Second.answer)) {
                        viewHolder.answerEdit2.setText(q3Second.answer);
                    }

                    if (TextUtils.equals("text", q3.answerType)){
                        if (!TextUtils.isEmpty(q3.answer)) {
                            viewHolder.answerEdit1.setText(q3.answer);
                        }
                        viewHolder.answerEdit1.setVisibility(View.VISIBLE);
                        viewHolder.dateText1.setVisibility(View.GONE);
                        viewHolder.answerEdit1.setFocusableInTouchMode(true);
                        viewHolder.answerEdit1.setFocusable(true);
                        viewHolder.answerEdit1.setCursorVisible(true);
                    }else if (TextUtils.equals("date", q3.answerType)){
                        // Unlike the one-entry case, a "date" entry here stays in the edit field,
                        // not the date text, but with focus and cursor turned off, so it takes no
                        // typing and a tap reaches the click listener set at the end of the bind.
                        viewHolder.answerEdit1.setVisibility(View.VISIBLE);
                        viewHolder.dateText1.setVisibility(View.GONE);
                        viewHolder.answerEdit1.setFocusableInTouchMode(true);
                        viewHolder.answerEdit1.setFocusable(false);
                        viewHolder.answerEdit1.setCursorVisible(false);
                        if (!TextUtils.isEmpty(q3.answer)) {
                            viewHolder.answerEdit1.setText(q3.answer);
                        }
                    }

                    if (TextUtils.equals("text", q3Second.answerType)){
                        if (!TextUtils.isEmpty(q3Second.answer)) {
                            viewHolder.answerEdit2.setText(q3Second.answer);
                        }
                        viewHolder.answerEdit2.setVisibility(View.VISIBLE);
                        viewHolder.dateText2.setVisibility(View.GONE);
                        viewHolder.answerEdit2.setFocusableInTouchMode(true);
                        viewHolder.answerEdit2.setFocusable(true);
                        viewHolder.answerEdit2.setCursorVisible(true);
                    }else if (TextUtils.equals("date", q3Second.answerType)){
                        viewHolder.answerEdit2.setVisibility(View.VISIBLE);
                        viewHolder.dateText2.setVisibility(View.GONE);
                        viewHolder.answerEdit2.setFocusableInTouchMode(true);
                        viewHolder.answerEdit2.setFocusable(false);
                        viewHolder.answerEdit2.setCursorVisible(false);
                        if (!TextUtils.isEmpty(q3Second.answer)) {
                            viewHolder.answerEdit2.setText(q3Second.answer);
                        }
                    }
                } else {
                    // A selected question whose subList is null, empty or longer than two shows no
                    // sub-question slots.
                    viewHolder.layout1.setVisibility(View.GONE);
                    viewHolder.layout2.setVisibility(View.GONE);
                }
            } else {
                // An unselected question is unchecked and both slots are hidden, whatever its
                // subList holds.
                viewHolder.radioButton.setChecked(false);
                viewHolder.layout1.setVisibility(View.GONE);
                viewHolder.layout2.setVisibility(View.GONE);
            }


            // Read-only rows disable the radio and both edit fields; the date text views are left
            // as they are.
            viewHolder.radioButton.setEnabled(!readOnly);
            viewHolder.answerEdit1.setEnabled(!readOnly);
            viewHolder.answerEdit2.setEnabled(!readOnly);

            // Each listener captures this adapter, the position bound now and the holder, so it
            // stays tied to this row's question in questions.
            viewHolder.answerEdit1.addTextChangedListener(new FirstAnswerWatcher(this,position, holder));
            viewHolder.answerEdit2.addTextChangedListener(new SecondAnswerWatcher(this,position, holder));
            viewHolder.answerEdit2.setOnClickListener(new SecondAnswerClickListener(this,position, holder));
            viewHolder.answerEdit1.setOnClickListener(new FirstAnswerClickListener(this,position, holder));
            viewHolder.dateText1.addTextChangedListener(new FirstAnswerWatcherAlt(this,position, holder));
            viewHolder.dateText2.addTextChangedListener(new SecondAnswerWatcherAlt(this,position, holder));
            // The radio's click listener gets only the adapter and position, not the holder.
            viewHolder.radioButton.setOnClickListener(new OptionClickListener(this,position));

        }
    }

    /**
     * Rebinds every row so the enabled state set in onBindViewHolder is reapplied at once.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        notifyDataSetChanged();
    }



    public void setFilterText(String filterText) {
        this.filterText = filterText;
        this.notifyDataSetChanged();
    }

    public void setListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckChangeListener {
        void onCheckChanged(int position, String content, boolean add);
    }

    /**
     * Looks up every view once from item_check_in2; answerEdit1 and answerEdit2 are
     * package-visible, while the other views are private and reached only from code inside
     * CheckInAdapter2.
     */
    public static class CheckInViewHolder extends RecyclerView.ViewHolder {
        private final RadioButton radioButton;
        private final View layout1;
        private final View layout2;
        private final TextView title1;
        private final TextView title2;
        final EditText answerEdit1;
        final EditText answerEdit2;
        private final TextView dateText1;
        private final TextView dateText2;

        public CheckInViewHolder(View view) {
            super(view);
            radioButton = (RadioButton) view.findViewById(ViewIds.rb_transport_need);
            layout1 = view.findViewById(ViewIds.rl_1);
            layout2 = view.findViewById(ViewIds.rl_2);
            title1 = (TextView) view.findViewById(ViewIds.tv_1);
            title2 = (TextView) view.findViewById(ViewIds.tv_2);
            dateText1 = (TextView) view.findViewById(ViewIds.tv_date1);
            dateText2 = (TextView) view.findViewById(ViewIds.tv_date2);
            answerEdit2 = (EditText) view.findViewById(ViewIds.et_2);
            answerEdit1 = (EditText) view.findViewById(ViewIds.et_1);
        }
    }

    /**
     * Every row uses the same type, so onCreateViewHolder always takes its 111 branch.
     */
    @Override
    public int getItemViewType(int i) {
        return 111;
    }
}
