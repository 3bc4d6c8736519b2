/*
 * Shows check-in questions, each as either a free-text answer box or a nested option list driven
 * by CheckInAdapter2. Answers flow back into the shared questions list: AnswerTextWatcher writes
 * typed text, and OptionAnswerForwarder writes the reported option string, both at the row's
 * bind-time position. Every row uses view type 111 and the item_check_in1 layout. Each bound
 * holder is marked non-recyclable, so a row keeps its own listeners and nested adapter.
 */
package app.nurse.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.res.nurse.CheckInQueRes;
import com.lorleren.pat.R;
import app.res9.ViewIds;

public class CheckInAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {


    /**
     * Package-visible so the watcher and forwarder can read and replace entries; the constructor
     * stores the caller's list by reference, so answers written here land in the caller's objects.
     */
    ArrayList<CheckInQueRes.CheckInQue1> questions = new ArrayList<>();


    private Activity activity;
    private int selectedPosition = androidx.recyclerview.widget.RecyclerView.NO_POSITION;
    Resources resources;
    /**
     * Passed to setReadOnly of each nested option adapter; nothing in this class changes it from
     * false.
     */
    private boolean multiSelect = false;


    public CheckInAdapter(ArrayList<CheckInQueRes.CheckInQue1> questions, Resources resources, Activity a) {
        this.questions = questions;
        this.activity = a;
        this.resources = resources;

    }

    @Override
    public int getItemCount() {
        return questions.size();
    }


    @Override
    public void onBindViewHolder(@NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
       holder.setIsRecyclable(false); // 控制不复用
        if (holder instanceof CheckInViewHolder) {

            CheckInQueRes.CheckInQue1 question = questions.get(position);
            String answerType = question.answerType;
            ((CheckInViewHolder) holder).createTimeView.setText(question.title);

            // TextUtils.equals is null-safe, so a null or any other answerType takes the options
            // branch.
            if (TextUtils.equals("text", answerType)) {
                ((CheckInViewHolder) holder).optionsList.setVisibility(View.GONE);
                ((CheckInViewHolder) holder).answerInput.setVisibility(View.VISIBLE);
              // An empty stored answer clears the box explicitly, so the row does not show older
              // text; this setText runs before this bind's watcher is attached.
              if (!TextUtils.isEmpty(question.answer)){
                  ((CheckInViewHolder) holder).answerInput.setText(question.answer);
              } else {
                  ((CheckInViewHolder) holder).answerInput.setText("");
              }

                ((CheckInViewHolder) holder).answerInput.addTextChangedListener(new AnswerTextWatcher(this, position, holder));


            } else {
                ((CheckInViewHolder) holder).optionsList.setVisibility(View.VISIBLE);
                ((CheckInViewHolder) holder).answerInput.setVisibility(View.GONE);

                ((CheckInViewHolder) holder).optionsList.setLayoutManager(new LinearLayoutManager(activity));
                ArrayList<CheckInQueRes.CheckInQue2> options = question.options;
                // With no options, the nested list is hidden and no listener is attached, so this
                // question's answer stays as stored.
                if (options == null) {
                    ((CheckInViewHolder) holder).optionsList.setVisibility(View.GONE);
                    return;
                }
                CheckInAdapter2 adapter = new CheckInAdapter2(options, resources, activity);
                ((CheckInViewHolder) holder).optionsList.setAdapter(adapter);
                adapter.setReadOnly(multiSelect);

                String answer = question.answer;
                // Only a non-empty stored answer is handed to the option adapter as filter text;
                // an empty one leaves that adapter in its initial state.
                if (!TextUtils.isEmpty(answer)) {
                    adapter.setFilterText(answer);
                }

                // The forwarder replaces this question's answer with the option string reported by
                // CheckInAdapter2; it does not append.
                adapter.setListener(new OptionAnswerForwarder(this, position));

            }
        }
    }


    @NonNull
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = null;
        // getItemViewType returns only 111, so this branch is the one that builds holders; any
        // other type would return null.
        if (viewType == 111) {
            View v = View.inflate(activity, R.layout.item_check_in1, null);
            holder = new CheckInViewHolder(v);
        }


        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    public static class CheckInViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        private TextView createTimeView;
        EditText answerInput;
        private RecyclerView optionsList;

        public CheckInViewHolder(@NonNull View itemView) {
            super(itemView);
            // createTimeView is the view that onBindViewHolder fills with the question title.
            createTimeView = itemView.findViewById(ViewIds.tv_create_time);
            answerInput = itemView.findViewById(ViewIds.et_answer);
            optionsList = itemView.findViewById(ViewIds.rc_sun);
        }
    }


}
