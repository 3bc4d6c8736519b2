/*
 * Shows a list of multi-select options, one check box per item, where an item whose isSpecial is
 * "1" also shows a text field for a free answer. Binding reads each item's isChecked ("1" means
 * checked) and its answer into the row's views. OptionCheckListener and OptionAnswerWatcher are
 * built on each bind with the adapter and the row position, and they write the user's changes back
 * into the same objects in options. The list is the one passed to the constructor, so whoever
 * built the adapter sees the edits in its own objects. Both listeners are detached before the
 * views are restored, so a recycled row never writes into the item it showed before.
 */
package app.health.checkup;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.util.log.JsonUtils;
import modulebase.net.res.check.CheckVipQuestionRes;

public class CheckOptionAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    Resources resources;
    /**
     * Option objects handed in by the constructor; the listeners index them by the position
     * captured at bind time, so entries must keep their order while rows are shown.
     */
    ArrayList<CheckVipQuestionRes.CheckQuestionListObj4> options = new ArrayList<>();
    RecyclerView recyclerView;
    private int selectedPosition = -1;

    public CheckOptionAdapter2(ArrayList<CheckVipQuestionRes.CheckQuestionListObj4> options,Resources resources, Context context,RecyclerView recyclerView) {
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
        if (holder instanceof CheckOptionViewHolder) {
            final CheckVipQuestionRes.CheckQuestionListObj4 item = options.get(position);
            Log.e("timeDetals ch ", JsonUtils.toJson(item));
            String checked = item.isChecked;
            CheckOptionViewHolder localHolder = (CheckOptionViewHolder) holder;
            localHolder.checkBox.setText(item.optionDetailName);
            // The listener is cleared first so that setChecked below does not fire the previous
            // bind's OptionCheckListener, which would write this item's state into the old
            // position.
            localHolder.checkBox.setOnCheckedChangeListener(null);
            if (TextUtils.equals("1",checked)){
                localHolder.checkBox.setChecked(true);
            } else {
                localHolder.checkBox.setChecked(false);
            }

            if (TextUtils.equals("1",item.isSpecial)){//是否是特殊，需要用户填写
                localHolder.answerEdit.setVisibility(View.VISIBLE);
            } else {
                localHolder.answerEdit.setVisibility(View.GONE);
            }
            // The old watcher is removed before setText for the same reason: restoring this item's
            // answer must not overwrite the answer of the item the row held before.
            if (localHolder.answerWatcher != null) {
                localHolder.answerEdit.removeTextChangedListener(localHolder.answerWatcher);
            }
            String answer = item.answer;
            // The field shows the stored answer, or is cleared when there is none.
            if (!TextUtils.isEmpty(answer)) {
                localHolder.answerEdit.setText(answer);
            } else {
                localHolder.answerEdit.setText("");
            }

            // The listeners are attached only after the views hold the stored state, so they
            // record user changes alone, each tied to this bind's position.
            localHolder.checkBox.setOnCheckedChangeListener(new OptionCheckListener(this,holder,position));
            localHolder.answerWatcher = new OptionAnswerWatcher(this,holder,position);
            localHolder.answerEdit.addTextChangedListener(localHolder.answerWatcher);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int checkAppMessage) {
        // getItemViewType returns 111 for every position, so this branch always runs and every row
        // is a CheckOptionViewHolder.
        if (checkAppMessage == 111) {
            return new CheckOptionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_qs4_check, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    public static class CheckOptionViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        private final TextView description;
        final EditText answerEdit;
        OptionAnswerWatcher answerWatcher;

        public CheckOptionViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(ViewIds.cb);
            description = (TextView) itemView.findViewById(ViewIds.tv_des);
            answerEdit = (EditText) itemView.findViewById(ViewIds.et_answer);
        }
    }
}
