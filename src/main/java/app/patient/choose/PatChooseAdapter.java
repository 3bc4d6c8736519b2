/*
 * Lists a user's patients with a check icon marking the default one, where isDefault equal to the
 * string "1" counts as default. A tap on the icon goes through PatChooseClickListener, which
 * reports the record and the opposite of its current state to OnChooseListener. The adapter does
 * not change isDefault itself, so the listener's owner must update the records, for example
 * through setRecords, to move the check.
 */
package app.patient.choose;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import modulebase.net.res.pat.IllPatRes;
import app.res.drawable2.DrawableIds;
import com.lorleren.pat.R;

public class PatChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int selectedIndex = -1;
    private Activity activity;
    Resources resources;

    /**
     * The constructor stores the caller's list itself, so setRecords clears and refills that same
     * list object.
     */
    List<IllPatRes> records = new ArrayList<>();

    public PatChooseAdapter(List<IllPatRes> data, Resources resources, Activity activity) {
        this.records = data;
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        if (baseViewHolder instanceof PatChooseHolder) {
            IllPatRes illPatRes = records.get(position);
            StringBuilder builder=new StringBuilder();
            // Name and id card number are joined by two spaces; StringBuilder.append writes a null
            // value as null.
            builder.append(illPatRes.commpatName).append("  ").append(illPatRes.commpatIdcard);
            PatChooseHolder holder = (PatChooseHolder) baseViewHolder;
            holder.infoText.setText(builder.toString());
            if (TextUtils.equals("1", illPatRes.isDefault)) {
                holder.checkIcon.setImageResource(DrawableIds.icon_checked_true);
            } else {
                holder.checkIcon.setImageResource(DrawableIds.icon_checked_false);
            }
            holder.checkIcon.setOnClickListener(new PatChooseClickListener(this, position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType always returns 111, so this branch always builds the holder.
        if (viewType == 111) {
            View view = View.inflate(activity, R.layout.item_choose_pat, null);
            return new PatChooseHolder(view);
        }
        return null;
    }

    public static class PatChooseHolder extends RecyclerView.ViewHolder {
        private TextView infoText;
        private final ImageView checkIcon;

        public PatChooseHolder(View itemView) {
            super(itemView);
            infoText = itemView.findViewById(R.id.tv_info);
            checkIcon = itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Package-visible so PatChooseClickListener can read it; clicks are ignored while it is null.
     */
    OnChooseListener listener;

    public void setListener(OnChooseListener listener) {
        this.listener = listener;
    }

    public interface OnChooseListener {
        void onChoose(IllPatRes illPatRes, boolean isChecked);
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    public void setRecords(List<IllPatRes> records) {
        this.records.clear();
        this.records.addAll(records);
        notifyDataSetChanged();
    }
}
