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

    ArrayList<CheckVipQuestionRes.CheckQuestionListObj4> questions = new ArrayList();
    private int selectedPosition = -1;
    Resources resources;
    Activity activity;

    public VipQuestion4Adapter(ArrayList<CheckVipQuestionRes.CheckQuestionListObj4> arraylist, Resources resources1, Activity context1) {
        questions = arraylist;
        activity = context1;
        resources = resources1;
    }

    public int getItemCount() {
        return questions.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof VipTextHolder) {
            CheckVipQuestionRes.CheckQuestionListObj4 checkquestionlistobj4 = questions.get(i);
            if (((VipTextHolder) holder).answerWatcher != null) {
                ((VipTextHolder) holder).dateTv.removeTextChangedListener(((VipTextHolder) holder).answerWatcher);
                ((VipTextHolder) holder).answerEt.removeTextChangedListener(((VipTextHolder) holder).answerWatcher);
            }
            ((VipTextHolder) holder).descTv.setText(checkquestionlistobj4.optionDetailName);
            String s = checkquestionlistobj4.answerType;
            if (TextUtils.equals(s, "textint"))
                ((VipTextHolder) holder).descTv.setText(checkquestionlistobj4.optionDetailName + "(" + checkquestionlistobj4.unitName + ")");
            if (TextUtils.equals(s, "date")) {
                ((VipTextHolder) holder).dateTv.setVisibility(View.VISIBLE);
                ((VipTextHolder) holder).answerEt.setVisibility(View.GONE);
                String s1 = checkquestionlistobj4.answer;
                ((VipTextHolder) holder).dateTv.setText(s1);
                ((VipTextHolder) holder).dateTv.setOnClickListener(new PickerClickListener(this, holder));
                ((VipTextHolder) holder).answerWatcher = new TextAnswerWatcher(this, holder, i);
                ((VipTextHolder) holder).dateTv.addTextChangedListener(((VipTextHolder) holder).answerWatcher);
                return;
            }
            if (TextUtils.equals("text", s) || TextUtils.equals(s, "textint")) {
                String s2 = checkquestionlistobj4.answer;
                ((VipTextHolder) holder).answerEt.setText(s2);
                ((VipTextHolder) holder).dateTv.setVisibility(View.GONE);
                ((VipTextHolder) holder).answerEt.setVisibility(View.VISIBLE);
                ((VipTextHolder) holder).answerWatcher = new AnswerWatcher(this, holder, i);
                ((VipTextHolder) holder).answerEt.addTextChangedListener(((VipTextHolder) holder).answerWatcher);
                return;
            }
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        if (i == 111) {
            return new VipTextHolder(LayoutInflater.from(activity).inflate(R.layout.item_vip_qs4_text, viewgroup, false));
        } else {
            return null;
        }
    }

    public int getItemViewType(int i) {
        return 111;
    }

    public static class VipTextHolder extends RecyclerView.ViewHolder {
        RadioButton checkBox;
        private final TextView descTv;
        final EditText answerEt;
        final TextView dateTv;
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
