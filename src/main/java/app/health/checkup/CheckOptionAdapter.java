/*
 * Lists the options of a multiple-choice question as check boxes, one per option, and keeps each
 * option's isChecked flag in step with its box. onBindViewHolder restores the box from the flag,
 * then attaches a CheckChangeListener that writes later user changes back into optionList.
 * optionList is package-visible so that listener can reach it.
 */
package app.health.checkup;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import modulebase.net.res.check.CheckVipQuestionRes;

public class CheckOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list once the constructor runs, so flags changed here are visible to
     * whoever built the adapter.
     */
    ArrayList<CheckVipQuestionRes.CheckQuestionListObj3> optionList = new ArrayList<>();
    private Context context;
    Resources resources;

    private int selectedIndex = -1;


    public CheckOptionAdapter(ArrayList<CheckVipQuestionRes.CheckQuestionListObj3> list,
                              Resources resources,
                              Context context) {
        this.optionList = list;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return optionList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CheckOptionHolder) {

            CheckVipQuestionRes.CheckQuestionListObj3 bean = optionList.get(position);
            String isChecked = bean.isChecked;
            String title = bean.optionName;
            CheckOptionHolder holder1 = (CheckOptionHolder) holder;
            holder1.checkBox.setText(title);
            // The old listener is detached before setChecked. Otherwise, restoring the box on a
            // recycled row would fire the listener bound to another position and overwrite that
            // option's flag.
            holder1.checkBox.setOnCheckedChangeListener(null);
            // Only "1" counts as checked; null, "0" or any other value leaves the box clear.
            if (TextUtils.equals("1", isChecked)) {
                holder1.checkBox.setChecked(true);
            } else {
                holder1.checkBox.setChecked(false);
            }

            // The listener captures this bind's position, so a later tap updates the option this
            // row currently shows.
            holder1.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, holder, position));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 111) {
            return new CheckOptionHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_qs2_check, parent, false));
        }
        return null;
    }


    public static class CheckOptionHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        public CheckOptionHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(ViewIds.cb);
        }
    }


}
