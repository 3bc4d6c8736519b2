/*
 * Shows the options of one question as radio buttons and, under the checked option, a nested list
 * of its detail items. An option is selected when isChecked is "1". If its isChildOption is also
 * "1", the answerType of the first detail item picks the adapter for the nested list:
 * VipQuestion4Adapter for "text", "textint" and "date", RadioOptionAdapter for "radio" and
 * CheckOptionAdapter2 for "check". Each nested adapter gets the option's healthOptionDetailVoList
 * itself, so answers given inside it land in the objects this adapter holds. Radio clicks go to
 * RadioClickListener2, built on each bind with the position.
 */
package app.health.checkup;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import modulebase.net.res.check.CheckVipQuestionRes;

public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Resources resources;
    private Activity activity;
    RecyclerView recyclerView;
    /**
     * Option objects shared with the caller; the nested adapters edit their detail lists in place.
     */
    ArrayList<CheckVipQuestionRes.CheckQuestionListObj3> items;
    private OnOptionSelectListener listener;
    private int selectedPosition = -1;

    public interface OnOptionSelectListener {

    }

    public QuestionAdapter(ArrayList<CheckVipQuestionRes.CheckQuestionListObj3> items, Resources resources, Activity activity, RecyclerView recyclerView) {
        this.items = items;
        this.activity = activity;
        this.resources = resources;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof QuestionViewHolder) {
            final CheckVipQuestionRes.CheckQuestionListObj3 data = items.get(position);
            QuestionViewHolder mholder = (QuestionViewHolder) holder;
            mholder.radio.setText(data.optionName);
            // Only a checked option can show details; every other branch hides the nested list,
            // the title and the answer field, because a recycled row may still show them from an
            // earlier item.
            if (TextUtils.equals("1",data.isChecked)) {
                mholder.radio.setChecked(true);
                if (TextUtils.equals("1",data.isChildOption)) {
                    ArrayList<CheckVipQuestionRes.CheckQuestionListObj4> details = data.healthOptionDetailVoList;
                    // All three views are hidden first, so a detail list that is null or empty, or
                    // whose answerType matches no branch, leaves the row showing only the radio.
                    mholder.detailList.setVisibility(View.GONE);
                    mholder.description.setVisibility(View.GONE);
                    mholder.answerEdit.setVisibility(View.GONE);
                    if (details != null && details.size() > 0){
                        // Only the first detail item sets the title and the kind of nested list;
                        // the titleName and answerType of later items are not read here.
                        CheckVipQuestionRes.CheckQuestionListObj4 json = details.get(0);
                        String type = json.answerType;
                        // A null or empty titleName hides the title; for example, a first detail
                        // with titleName "" shows only the list.
                        if (TextUtils.isEmpty(json.titleName)) {
                            mholder.description.setVisibility(View.GONE);
                        } else {
                            mholder.description.setVisibility(View.VISIBLE);
                            mholder.description.setText(json.titleName);
                        }

                        // The three text-like types share a single-column list.
                        if (TextUtils.equals("text",type) || TextUtils.equals("textint",type) || TextUtils.equals("date",type)){
                            mholder.answerEdit.setVisibility(View.GONE);
                            mholder.detailList.setVisibility(View.VISIBLE);
                            LinearLayoutManager manager = new LinearLayoutManager(activity);
                            mholder.detailList.setLayoutManager(manager);
                            // A new adapter and layout manager are built on every bind, so each
                            // rebind starts the nested list fresh from the detail objects.
                            VipQuestion4Adapter adapter = new VipQuestion4Adapter(details,resources,activity);
                            mholder.detailList.setAdapter(adapter);
                        } else if (TextUtils.equals("radio", type)) {
                            mholder.answerEdit.setVisibility(View.GONE);
                            mholder.detailList.setVisibility(View.VISIBLE);
                            // Radio and check details are laid out in three vertical columns; the
                            // staggered grid lets cells of different heights sit side by side.
                            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                            mholder.detailList.setLayoutManager(manager);
                            RadioOptionAdapter adapter = new RadioOptionAdapter(details,resources,activity,mholder.detailList);
                            mholder.detailList.setAdapter(adapter);
                        } else if (TextUtils.equals("check", type)) {
                            mholder.answerEdit.setVisibility(View.GONE);
                            mholder.detailList.setVisibility(View.VISIBLE);
                            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                            mholder.detailList.setLayoutManager(manager);
                            CheckOptionAdapter2 adapter = new CheckOptionAdapter2(details,resources,activity,mholder.detailList);
                            mholder.detailList.setAdapter(adapter);
                        }
                    }
                } else {
                    mholder.detailList.setVisibility(View.GONE);
                    mholder.description.setVisibility(View.GONE);
                    mholder.answerEdit.setVisibility(View.GONE);
                }
            } else {
                mholder.radio.setChecked(false);
                mholder.detailList.setVisibility(View.GONE);
                mholder.description.setVisibility(View.GONE);
                mholder.answerEdit.setVisibility(View.GONE);
            }
            // The listener is replaced on each bind so that it carries this row's current
            // position.
            mholder.radio.setOnClickListener(new RadioClickListener2(this, holder,position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int checkAppMessage) {
        // getItemViewType returns 111 for every position, so every row is a QuestionViewHolder.
        if (checkAppMessage == 111) {
            return new QuestionViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_vip_qs2_radio, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    public void setListener(OnOptionSelectListener l) {
        listener = l;
    }

    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        RadioButton radio;
        private final TextView description;
        private final RecyclerView detailList;
        private final EditText answerEdit;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            radio = (RadioButton) itemView.findViewById(ViewIds.cb);
            description = (TextView) itemView.findViewById(ViewIds.tv_des);
            // The answer field here is et_answer_spec, a different id from the et_answer used by
            // the detail rows.
            answerEdit = (EditText) itemView.findViewById(ViewIds.et_answer_spec);
            detailList = (RecyclerView) itemView.findViewById(ViewIds.rc_vip3);
        }
    }
}
