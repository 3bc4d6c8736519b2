/*
 * Lists check-up questions, each with its questionName as a title followed by either a free-text
 * field or a nested option list, depending on answerType. Text and date questions bind the stored
 * answer into answerEt and attach a QuestionTextWatcher that copies edits back into questions.
 * Radio questions with a non-empty sexList get a nested SexAdapter laid out in a six-span vertical
 * staggered grid, and other questions clear the nested adapter. getItemViewType returns 111 for
 * every position, so every row is a TextQuestionHolder.
 */
package app.health.checkup;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;

import modulebase.net.res.check.CheckVipQuestionRes;

public class VipQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with QuestionTextWatcher, which writes answers into it by position; kept by reference
     * from the constructor.
     */
    ArrayList<CheckVipQuestionRes.CheckQuestionListObj2> questions = new ArrayList();
    private int selectedPosition = -1;
    Resources resources;
    private Context context;

    public VipQuestionAdapter(ArrayList<CheckVipQuestionRes.CheckQuestionListObj2> questions, Resources resources, Context context) {
        this.questions = questions;
        this.context = context;
        this.resources = resources;
    }

    public int getItemCount() {
        return questions.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextQuestionHolder) {
            CheckVipQuestionRes.CheckQuestionListObj2 question = questions.get(position);
            String questionName = question.questionName;

            String answerType = question.answerType;
            ((TextQuestionHolder) holder).titleTv.setText(questionName);
            // "text" and "date" both use the same EditText; the answer field is shown and the
            // option list hidden.
            if (TextUtils.equals("text", answerType) || TextUtils.equals("date", answerType)) {
                ((TextQuestionHolder) holder).answerEt.setVisibility(View.VISIBLE);
                ((TextQuestionHolder) holder).optionsRv.setVisibility(View.GONE);
                String answer = question.answer;
                // The old watcher is removed before setText, so writing the stored answer does not
                // trigger a watcher bound to another position; the new watcher is added only
                // afterwards.
                if (((TextQuestionHolder) holder).answerWatcher != null)
                    ((TextQuestionHolder) holder).answerEt.removeTextChangedListener(((TextQuestionHolder) holder).answerWatcher);
                ((TextQuestionHolder) holder).answerEt.setText(answer);
                ((TextQuestionHolder) holder).answerWatcher = new QuestionTextWatcher(this, holder, position);
                ((TextQuestionHolder) holder).answerEt.addTextChangedListener(((TextQuestionHolder) holder).answerWatcher);
                return;
            }
            ((TextQuestionHolder) holder).answerEt.setVisibility(View.GONE);
            ((TextQuestionHolder) holder).optionsRv.setVisibility(View.VISIBLE);
            ArrayList sexes = question.sexList;
            // Needs a non-null, non-empty sexList and answerType "radio", and builds a new nested
            // adapter and layout manager on each bind. Otherwise the nested adapter is set to
            // null, so a reused row does not keep another question's options.
            if (sexes != null && sexes.size() > 0 && TextUtils.equals("radio", answerType)) {
                SexAdapter seadapter = new SexAdapter(sexes, resources, context, ((TextQuestionHolder) holder).optionsRv);
                // 6 spans in orientation 1, which is StaggeredGridLayoutManager.VERTICAL.
                StaggeredGridLayoutManager staggeredgridlayoutmanager = new StaggeredGridLayoutManager(6, 1);
                ((TextQuestionHolder) holder).optionsRv.setLayoutManager(staggeredgridlayoutmanager);
                ((TextQuestionHolder) holder).optionsRv.setAdapter(seadapter);
                return;
            }
            ((TextQuestionHolder) holder).optionsRv.setAdapter(null);
        } else if (!(holder instanceof CheckQuestionHolder)) {
            boolean flag = holder instanceof RadioQuestionHolder;
            return;
        }
    }

    /**
     * Maps 111 to the text layout, 113 to the check layout and 112 to the radio layout; since
     * getItemViewType always returns 111, only the text layout is requested.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111)
        {
            return new TextQuestionHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_vip_qs_other,parent ,  false) );

        }
        if (viewType == 113) {
            return new CheckQuestionHolder(View.inflate(context, R.layout.item_vip_qs2_check, null));
        }
        if (viewType == 112)//单选问题
        {
            return new RadioQuestionHolder(View.inflate(context, R.layout.item_vip_qs2_radio, null));
        } else {
            return null;
        }
    }

    public int getItemViewType(int position) {
        return 111;
    }

    public static class TextQuestionHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        final EditText answerEt;
        private final RecyclerView optionsRv;
        /**
         * Records the watcher attached to answerEt so the next bind can detach it before calling
         * setText.
         */
        TextWatcher answerWatcher;

        public TextQuestionHolder(View itemview) {
            super(itemview);
            titleTv = (TextView) itemview.findViewById(ViewIds.tv_title);
            answerEt = (EditText) itemview.findViewById(ViewIds.et_answer);
            optionsRv = (RecyclerView) itemview.findViewById(ViewIds.rc_vip2);
        }
    }

    public static class CheckQuestionHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public CheckQuestionHolder(View itemview) {
            super(itemview);
            checkBox = (CheckBox) itemview.findViewById(ViewIds.cb);
        }
    }

    public static class RadioQuestionHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        private final TextView descTv;
        private final RecyclerView optionsRv;

        public RadioQuestionHolder(View itemview) {
            super(itemview);
            checkBox = (CheckBox) itemview.findViewById(ViewIds.cb);
            descTv = (TextView) itemview.findViewById(ViewIds.tv_des);
            optionsRv = (RecyclerView) itemview.findViewById(ViewIds.rc_vip3);
        }
    }
}
