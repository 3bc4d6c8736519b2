/*
 * Shows a list of check-up questions, each as a description plus either a tappable date field or
 * an editable text field, chosen per item by answerType. Every row has view type 111 and uses one
 * VipTextHolder layout. On each bind the holder's previous watcher is detached from both fields
 * before the stored answer is written. A new watcher tied to this position is then attached to the
 * visible field, so filling a reused row does not change another question's answer.
 */
package app.health.checkup;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;

import modulebase.net.res.check.CheckVipQuestionRes;

public class VipQuestion4Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference from the constructor; the stored answers shown in rows are read from it
     * during binding.
     */
    ArrayList<CheckVipQuestionRes.CheckQuestionListObj4> questions = new ArrayList();
    private int selectedPosition = -1;
    Resources resources;
    Activity activity;

    public VipQuestion4Adapter(ArrayList<CheckVipQuestionRes.CheckQuestionListObj4> questions, Resources resources, Activity activity) {
        this.questions = questions;
        this.activity = activity;
        this.resources = resources;
    }

    public int getItemCount() {
        return questions.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VipTextHolder) {
            CheckVipQuestionRes.CheckQuestionListObj4 question = questions.get(position);
            // Detaching first matters, because the setText calls below would otherwise fire the
            // watcher still bound to the row's previous position.
            if (((VipTextHolder) holder).answerWatcher != null) {
                ((VipTextHolder) holder).dateTv.removeTextChangedListener(((VipTextHolder) holder).answerWatcher);
                ((VipTextHolder) holder).answerEt.removeTextChangedListener(((VipTextHolder) holder).answerWatcher);
            }
            ((VipTextHolder) holder).descTv.setText(question.optionDetailName);
            String answerType = question.answerType;
            // For "textint" the unit is appended in parentheses, so a detail name Height with unit
            // cm reads Height(cm).
            if (TextUtils.equals(answerType, "textint"))
                ((VipTextHolder) holder).descTv.setText(question.optionDetailName + "(" + question.unitName + ")");
            // A "date" question shows dateTv and hides answerEt. Its click listener and watcher
            // are built from this adapter and holder, and the watcher is added only after the
            // stored answer has been set.
            if (TextUtils.equals(answerType, "date")) {
                ((VipTextHolder) holder).dateTv.setVisibility(View.VISIBLE);
                ((VipTextHolder) holder).answerEt.setVisibility(View.GONE);
                String answer = question.answer;
                ((VipTextHolder) holder).dateTv.setText(answer);
                ((VipTextHolder) holder).dateTv.setOnClickListener(new PickerClickListener(this, holder));
                ((VipTextHolder) holder).answerWatcher = new TextAnswerWatcher(this, holder, position);
                ((VipTextHolder) holder).dateTv.addTextChangedListener(((VipTextHolder) holder).answerWatcher);
                return;
            }
            // "text" and "textint" use the editable field, and its watcher is added after setText
            // for the same reason. Any other answerType leaves the row with no watcher attached.
            if (TextUtils.equals("text", answerType) || TextUtils.equals(answerType, "textint")) {
                String answer = question.answer;
                ((VipTextHolder) holder).answerEt.setText(answer);
                ((VipTextHolder) holder).dateTv.setVisibility(View.GONE);
                ((VipTextHolder) holder).answerEt.setVisibility(View.VISIBLE);
                ((VipTextHolder) holder).answerWatcher = new AnswerWatcher(this, holder, position);
                ((VipTextHolder) holder).answerEt.addTextChangedListener(((VipTextHolder) holder).answerWatcher);
                return;
            }
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            return new VipTextHolder(LayoutInflater.from(activity).inflate(R.layout.item_vip_qs4_text, parent, false));
        } else {
            return null;
        }
    }

    /**
     * The same single type for every position, which is the only type onCreateViewHolder builds a
     * holder for.
     */
    public int getItemViewType(int position) {
        return 111;
    }

    public static class VipTextHolder extends RecyclerView.ViewHolder {
        RadioButton checkBox;
        private final TextView descTv;
        final EditText answerEt;
        final TextView dateTv;
        /**
         * The watcher currently attached to dateTv or answerEt, kept so the next bind can remove
         * it before writing new text.
         */
        TextWatcher answerWatcher;

        public VipTextHolder(View itemview) {
            super(itemview);
            checkBox = (RadioButton) itemview.findViewById(ViewIds.cb);
            descTv = (TextView) itemview.findViewById(ViewIds.tv_des);
            dateTv = (TextView) itemview.findViewById(ViewIds.tv_date);
            answerEt = (EditText) itemview.findViewById(ViewIds.et_answer);
        }
    }
}
