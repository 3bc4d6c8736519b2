package app.nurse.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.res9.DrawableResources;

/**
 * Shows or hides the given holder's content, the opposite of its current visibility, and records
 * that in the owner's shared expanded flag. The holder must be a
 * NurseOrderDetailAdapter.GroupViewHolder, or the casts throw.
 */
class ExpandToggleListener implements View.OnClickListener {
    final NurseOrderDetailAdapter owner;
    final RecyclerView.ViewHolder holder;

    ExpandToggleListener(NurseOrderDetailAdapter owner, RecyclerView.ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Set first so the branch below draws the new state.
        owner.expanded = ((NurseOrderDetailAdapter.GroupViewHolder) holder).contentView.getVisibility() != View.VISIBLE;
        if (owner.expanded) {
            ((NurseOrderDetailAdapter.GroupViewHolder) holder).contentView.setVisibility(View.VISIBLE);
            ((NurseOrderDetailAdapter.GroupViewHolder) holder).extendText.setText("折叠");
            ((NurseOrderDetailAdapter.GroupViewHolder) holder).extendIcon.setImageResource(DrawableResources.icon_nurse_arrow_up);

        } else {
            ((NurseOrderDetailAdapter.GroupViewHolder) holder).contentView.setVisibility(View.GONE);
            ((NurseOrderDetailAdapter.GroupViewHolder) holder).extendText.setText("展开");
            ((NurseOrderDetailAdapter.GroupViewHolder) holder).extendIcon.setImageResource(DrawableResources.icon_nurse_arrow_down);
        }
    }
}
