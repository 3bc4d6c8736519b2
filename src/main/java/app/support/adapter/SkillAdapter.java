/*
 * Shows service skills as chips in a RecyclerView, with each skill's isChecked flag deciding white
 * on green or dark on gray, so several skills can be highlighted together. A SkillClickListener
 * attached per bind only reports the tapped index to the SkillSelectListener. Nothing here writes
 * isChecked, so a tap changes a chip's colour only after the host updates the shared list and
 * calls a notify method.
 */
package app.support.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.res4.ColorId;
import app.res4.DrawableIds;
import com.lorleren.pat.R;

import com.elvitec.pat.msupportworker.net.res.SupportServiceDetailsRes;

import java.util.ArrayList;

public class SkillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list, not a copy, so changes to a skill's isChecked appear at the next
     * bind.
     */
    private ArrayList<SupportServiceDetailsRes.ServiceSkills> skills = new ArrayList<>();
    private final static int ITEM_TYPE_ITEM1 = 111;
    private Context context;
    Resources resources;
    SkillSelectListener listener;
    private int selectedPosition = -1;

    public SkillAdapter(ArrayList<SupportServiceDetailsRes.ServiceSkills> skills, Resources resources, Context context) {
        this.skills = skills;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return skills.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof SkillViewHolder) {
            SupportServiceDetailsRes.ServiceSkills skill = skills.get(position);
            SkillViewHolder holder = (SkillViewHolder) viewHolder;
            // Concatenating with an empty string shows a null skillName as the text null rather
            // than throwing.
            holder.nameView.setText("" + skill.skillName);
            // Both states are written on every bind because recycled holders otherwise keep their
            // previous colours.
            if (skill.isChecked) {
                holder.nameView.setTextColor(ContextCompat.getColor(context, ColorId.white));
                holder.itemLayout.setBackground(ContextCompat.getDrawable(context, DrawableIds.shape_coner_5_green_support));
            } else {
                holder.nameView.setTextColor(ContextCompat.getColor(context, ColorId.black33));
                holder.itemLayout.setBackground(ContextCompat.getDrawable(context, DrawableIds.shape_coner_5_gray_support));
            }

            // The index captured at this bind matches its skill only while rows are rebound after
            // changes to the list.
            holder.itemLayout.setOnClickListener(new SkillClickListener(this,position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_ITEM1) {
            // With a null parent, the root layout params are not resolved against the RecyclerView
            // during inflation.
            return new SkillViewHolder(View.inflate(context, R.layout.item_support_disease, null));
        }
        return null;
    }

    public void setListener(SkillSelectListener listener) {
        this.listener = listener;
    }

    public static class SkillViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private RelativeLayout itemLayout;

        public SkillViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rv_item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_ITEM1;
    }

    /**
     * Called with the tapped index, and the adapter has changed no state beforehand.
     */
    public interface SkillSelectListener {
        public void onItemSelected(int position);
    }
}
