package app.nurse.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.res9.DrawableResources;

/**
 * Shows or hides the group's content and flips its label and arrow. The state is taken from this
 * holder's own content visibility; the adapter-wide expanded flag records the last toggle.
 */
class ExpandClickListener implements View.OnClickListener {
    final RecyclerView.ViewHolder holder;
    final NurseOrderDetailAdapter parent;

    ExpandClickListener(NurseOrderDetailAdapter nurseOrderDetailAdapter, RecyclerView.ViewHolder viewHolder) {
        this.parent = nurseOrderDetailAdapter;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // The new state is the opposite of this holder's current visibility. True means the content
        // is shown with "折叠" and the up arrow.
        boolean isExpanded = parent.expanded = ((NurseOrderDetailAdapter.GroupViewHolder) holder).contentView.getVisibility() != View.VISIBLE;
        if (isExpanded) {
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
