/*
 * Lists sex choices as radio buttons, using the same row layout as QuestionAdapter but always
 * hiding that layout's description, nested list and answer field. A button is checked when its
 * item's isChecked is "1". SexClickListener writes the selection back into sexes and redraws the
 * list, and recyclerView is kept so the listener can check whether a layout pass is running. The
 * list is the one passed to the constructor, so the caller reads the selection from its own
 * objects.
 */
package app.health.checkup;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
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

public class SexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Items handed in by the constructor; the click listener changes their isChecked by position.
     */
    ArrayList<CheckVipQuestionRes.CheckQuestionListSex> sexes = new ArrayList<>();
    Resources resources;
    RecyclerView recyclerView;
    private int selectedPosition = -1;

    public SexAdapter(ArrayList<CheckVipQuestionRes.CheckQuestionListSex> sexes, Resources resources,Context context,RecyclerView recyclerView) {
        this.sexes = sexes;
        this.context = context;
        this.resources = resources;
        this.recyclerView = recyclerView;
    }


    @Override
    public int getItemCount() {
        return sexes.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SexViewHolder) {
            final CheckVipQuestionRes.CheckQuestionListSex item = sexes.get(position);
            SexViewHolder localHolder = (SexViewHolder) holder;
            localHolder.radio.setText(item.sexName);
            if (TextUtils.equals("1",item.isChecked)){
                localHolder.radio.setChecked(true);
            } else {
                localHolder.radio.setChecked(false);
            }
            // A click listener rather than a checked-change listener, so the setChecked calls
            // above do not trigger it; it is replaced on each bind to carry the current position.
            localHolder.radio.setOnClickListener(new SexClickListener(this,holder,position));
            // The shared layout has views this list never uses, so they are hidden on every bind.
            localHolder.detailList.setVisibility(View.GONE);
            localHolder.description.setVisibility(View.GONE);
            localHolder.answerEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int checkAppMessage) {
        if (checkAppMessage == 111) {
            // getItemViewType returns 111 for every position, so every row is a SexViewHolder.
            return new SexViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_qs2_radio, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    public static class SexViewHolder extends RecyclerView.ViewHolder {
        RadioButton radio;
        private final TextView description;
        private final RecyclerView detailList;
        private final EditText answerEdit;

        public SexViewHolder(View itemView) {
            super(itemView);
            radio = (RadioButton) itemView.findViewById(ViewIds.cb);
            description = (TextView) itemView.findViewById(ViewIds.tv_des);
            answerEdit = (EditText) itemView.findViewById(ViewIds.et_answer_spec);
            detailList = (RecyclerView) itemView.findViewById(ViewIds.rc_vip3);
        }
    }
}
