/*
 * Click handler that flips one detail holder between its open and closed look by reading the
 * current visibility of that holder's content view.
 */
package app.nurse.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.res9.DrawableResources;

/**
 * Shows or hides this holder's content, the opposite of its current visibility, and restyles only
 * this holder. The detail adapter's expanded flag records the last toggle.
 */
class OrderDetailExpandClick implements View.OnClickListener {
    final app.nurse.adapter2.NurseOrderDetailAdapter adapter;
    /**
     * Cast to the detail adapter's DetailViewHolder on every click; a holder of any other type
     * would make the cast throw ClassCastException.
     */
    final RecyclerView.ViewHolder holder;

    OrderDetailExpandClick(app.nurse.adapter2.NurseOrderDetailAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Content that is VISIBLE means the next state is closed; GONE or INVISIBLE means open.
        // The flag lives on the adapter, so all holders share it while only this holder's views
        // change.
        adapter.expanded = ((app.nurse.adapter2.NurseOrderDetailAdapter.DetailViewHolder) holder).contentView.getVisibility() != View.VISIBLE;
        // Open shows the content with the fold label and an up arrow; closed uses GONE so the
        // content takes no space, with the expand label and a down arrow.
        if (adapter.expanded) {
            ((app.nurse.adapter2.NurseOrderDetailAdapter.DetailViewHolder) holder).contentView.setVisibility(View.VISIBLE);
            ((app.nurse.adapter2.NurseOrderDetailAdapter.DetailViewHolder) holder).extendText.setText("折叠");
            ((app.nurse.adapter2.NurseOrderDetailAdapter.DetailViewHolder) holder).extendIcon.setImageResource(DrawableResources.icon_nurse_arrow_up);
        } else {
            ((app.nurse.adapter2.NurseOrderDetailAdapter.DetailViewHolder) holder).contentView.setVisibility(View.GONE);
            ((app.nurse.adapter2.NurseOrderDetailAdapter.DetailViewHolder) holder).extendText.setText("展开");
            ((app.nurse.adapter2.NurseOrderDetailAdapter.DetailViewHolder) holder).extendIcon.setImageResource(DrawableResources.icon_nurse_arrow_down);
        }
    }
}
