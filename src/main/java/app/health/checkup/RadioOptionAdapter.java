/*
 * Shows a single-choice list of options, one radio button per item, where a checked option whose
 * isSpecial is "1" also shows a text field for a free answer. Binding restores each button from
 * isChecked and, only for a checked special option, attaches a RadioAnswerWatcher to record the
 * typed answer. RadioClickListener3 clears the other options when one is checked and then redraws
 * the list. The list is the one handed in, so selections and answers are written straight into the
 * caller's objects, and recyclerView is kept so the click listener can tell whether a layout pass
 * is running.
 */
package app.health.checkup;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import app.util.log.JsonUtils;
import modulebase.net.res.check.CheckVipQuestionRes;

public class RadioOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    Resources resources;
    RecyclerView recyclerView;
    ArrayList<CheckVipQuestionRes.CheckQuestionListObj4> options = new ArrayList<>();
    private int selectedPosition = -1;
    public RadioOptionAdapter(ArrayList<CheckVipQuestionRes.CheckQuestionListObj4> options,Resources resources, Context context,RecyclerView recyclerView) {
        this.options = options;
        this.context = context;
        this.resources = resources;
        this.recyclerView = recyclerView;
    }


    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RadioOptionViewHolder) {
            final CheckVipQuestionRes.CheckQuestionListObj4 item = options.get(position);
            Log.e("timeDetals ra", JsonUtils.toJson(item));
            String isChecked = item.isChecked;
            RadioOptionViewHolder localHolder = (RadioOptionViewHolder) holder;
            // The old watcher is removed first so a recycled row stops writing into the item it
            // showed before; the field stays null when this item needs none.
            if (localHolder.answerWatcher != null) {
                localHolder.answerEdit.removeTextChangedListener(localHolder.answerWatcher);
                localHolder.answerWatcher = null;
            }
            localHolder.radio.setText(item.optionDetailName);

            // The answer field shows only for an option that is both checked and special; for
            // example, isChecked "1" with isSpecial "0" shows the button checked and the field
            // hidden.
            if (TextUtils.equals("1",isChecked)){
                localHolder.radio.setChecked(true);
                if (TextUtils.equals("1",item.isSpecial)) {
                    localHolder.answerEdit.setVisibility(View.VISIBLE);
                    // The watcher is added after the field is made visible, and it carries this
                    // bind's position.
                    localHolder.answerWatcher = new RadioAnswerWatcher(this,holder,position);
                    localHolder.answerEdit.addTextChangedListener(localHolder.answerWatcher);
                } else {
                    localHolder.answerEdit.setVisibility(View.GONE);
                }
            } else {
                localHolder.radio.setChecked(false);
                localHolder.answerEdit.setVisibility(View.GONE);
            }

            // A click listener is used rather than a checked-change listener, so the setChecked
            // calls above do not trigger it.
            localHolder.radio.setOnClickListener(new RadioClickListener3(this,holder,position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int checkAppMessage) {
        // getItemViewType returns 111 for every position, so every row is a RadioOptionViewHolder.
        if (checkAppMessage == 111) {
            return new RadioOptionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_qs4_radio, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    public static class RadioOptionViewHolder extends RecyclerView.ViewHolder {
        RadioButton radio;
        private final TextView description;
        final EditText answerEdit;
        TextWatcher answerWatcher;

        public RadioOptionViewHolder(View itemView) {
            super(itemView);
            radio = (RadioButton) itemView.findViewById(ViewIds.cb);
            description = (TextView) itemView.findViewById(ViewIds.tv_des);
            answerEdit = (EditText) itemView.findViewById(ViewIds.et_answer);
        }


    }
}
