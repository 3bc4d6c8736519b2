/*
 * Renders each question of a module with the answer widget its answerType calls for. Text and date
 * get an edit box; other types get a nested list. The nested list uses VipQuestionAdapter for
 * "other" child questions, CheckOptionAdapter for "check" and QuestionAdapter with a
 * QuestionRadioListener for "radio". Typed answers flow back into questionList through
 * QuestionTextWatcher2. getItemViewType returns 111 for every position, so every row is a
 * QuestionTextHolder.
 */
package app.health.checkup;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import modulebase.net.res.check.CheckVipQuestionRes;

public class CheckQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-visible so QuestionTextWatcher2 can store answers in it. It refers to the caller's
     * list, not a copy.
     */
    ArrayList<CheckVipQuestionRes.CheckQuestionListObj2> questionList;
    private Activity activity;
    Resources resources;

    private int selectedIndex = -1;


    public CheckQuestionAdapter(ArrayList<CheckVipQuestionRes.CheckQuestionListObj2> list,
                                Resources resources,
                                Activity activity) {
        this.questionList = list;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof QuestionTextHolder) {

            CheckVipQuestionRes.CheckQuestionListObj2 bean = questionList.get(position);
            String title = bean.questionName;
            QuestionTextHolder holder1 = (QuestionTextHolder) holder;
            holder1.titleView.setText(title);

            String answerType = bean.answerType;
            // Text and date questions use the edit box, the other types a nested list
            if(TextUtils.equals("text",answerType)||TextUtils.equals("date",answerType)){
                holder1.answerEdit.setVisibility(View.VISIBLE);
                holder1.optionRecycler.setVisibility(View.GONE);
                // Only an isEdit of "0" locks the box; any other value, including null, leaves it
                // editable. Focus is removed along with enabled, so a locked box cannot take
                // keyboard input.
                if (TextUtils.equals("0",bean.isEdit)) {
                    holder1.answerEdit.setFocusable(false);
                    holder1.answerEdit.setFocusableInTouchMode(false);
                    holder1.answerEdit.setEnabled(false);
                } else {
                    holder1.answerEdit.setFocusable(true);
                    holder1.answerEdit.setFocusableInTouchMode(true);
                    holder1.answerEdit.setEnabled(true);
                }

                // The watcher from the previous bind is detached before setText. Otherwise the
                // text set below would fire it and write this question's answer into the position
                // the row showed last.
                if (holder1.textWatcher != null) {
                    holder1.answerEdit.removeTextChangedListener(holder1.textWatcher);
                }

                // An empty stored answer clears the box text.
                holder1.answerEdit.setText(bean.answer);

                // The new watcher is kept on the holder so the next bind can remove exactly this
                // one.
                holder1.textWatcher = new QuestionTextWatcher2(this, holder, position);
                holder1.answerEdit.addTextChangedListener(holder1.textWatcher);


            }else {
                holder1.answerEdit.setVisibility(View.GONE);
                holder1.optionRecycler.setVisibility(View.VISIBLE);

                // "other" questions nest child questions instead of options, so the nested list
                // shows healthChildQuestionVoList through a VipQuestionAdapter.
                if(TextUtils.equals("other",answerType)){
                    VipQuestionAdapter adapter = new VipQuestionAdapter(bean.healthChildQuestionVoList
                            , resources, activity);
                    holder1.optionRecycler.setLayoutManager(new LinearLayoutManager(activity));
                    holder1.optionRecycler.setAdapter(adapter);

                }else {
                    ArrayList<CheckVipQuestionRes.CheckQuestionListObj3> optionList = bean.healthQuestionOptionVoList;
                    // With no options, the adapter is cleared for check or radio questions.
                    if (optionList != null && optionList.size() > 0) {
                        // If a question has options but an answerType other than "check" or
                        // "radio", no adapter is set here, so the nested list keeps whatever
                        // adapter it had from an earlier bind.
                        if (TextUtils.equals("check", answerType)) {
                            CheckOptionAdapter adapter = new CheckOptionAdapter(optionList, resources, activity);
                            holder1.optionRecycler.setLayoutManager(new LinearLayoutManager(activity));
                            holder1.optionRecycler.setAdapter(adapter);

                        } else if (TextUtils.equals("radio", answerType)) {
                            // QuestionAdapter is also handed the nested recycler it will be shown
                            // in, alongside the options and the activity.
                            QuestionAdapter adapter = new QuestionAdapter(optionList, resources, activity,holder1.optionRecycler);
                            holder1.optionRecycler.setLayoutManager(new LinearLayoutManager(activity));
                            adapter.setListener(new QuestionRadioListener(this));
                            holder1.optionRecycler.setAdapter(adapter);
                        }

                    } else {
                        holder1.optionRecycler.setAdapter(null);
                    }
                }

            }

        } else if (holder instanceof QuestionCheckHolder) {



        } else if (holder instanceof QuestionRadioHolder) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 111 is the only type getItemViewType returns. Types 113 and 112 build check and radio
        // holders, inflated without a parent.
        if (viewType == 111) {
            return new QuestionTextHolder(LayoutInflater.from(activity).inflate(R.layout.item_vip_qs2, parent, false));
        } else if(viewType==113){
            return new QuestionCheckHolder(View.inflate(activity, R.layout.item_vip_qs2_check,null));
        }else if(viewType==112){
            return new QuestionRadioHolder(View.inflate(activity, R.layout.item_vip_qs2_radio,null));
        }
        return null;
    }


    /**
     * The row used for every question: the title, the answer edit box and the nested option list,
     * with only one of the last two visible, chosen by answerType. textWatcher records the watcher
     * attached at the last bind.
     */
    public static class QuestionTextHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        final EditText answerEdit;
        private final RecyclerView optionRecycler;
        private TextWatcher textWatcher;

        public QuestionTextHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(ViewIds.tv_title);
            answerEdit = (EditText) itemView.findViewById(ViewIds.et_answer);
            optionRecycler = (RecyclerView)itemView.findViewById(ViewIds.rc_vip2);

        }
    }

    public static class QuestionCheckHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        public QuestionCheckHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox)itemView.findViewById(ViewIds.cb);
        }
    }


    public static class QuestionRadioHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        private final TextView desView;
        private final RecyclerView optionRecycler;

        public QuestionRadioHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox)itemView.findViewById(ViewIds.cb);
            desView = (TextView)itemView.findViewById(ViewIds.tv_des);
            optionRecycler = (RecyclerView)itemView.findViewById(ViewIds.rc_vip3);
        }
    }

}
