/*
 * Click handler for the fold control of one detail holder, deciding the new state from that
 * holder's content view visibility rather than from the shared adapter flag.
 */
package app.nurse.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.res9.DrawableResources;

/**
 * Same toggle as the expand click. It sets the adapter-wide expanded flag from this holder's content
 * visibility and updates only the views of this holder.
 */
class OrderDetailFoldClick implements View.OnClickListener {
    final app.nurse.adapter2.NurseOrderDetailAdapter adapter;
    /**
     * Cast to DetailViewHolder on each click; the holder passed in must be of that type or the
     * cast throws ClassCastException.
     */
    final RecyclerView.ViewHolder holder;

    OrderDetailFoldClick(app.nurse.adapter2.NurseOrderDetailAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Visible content means this click closes it, otherwise it opens it; the adapter field is
        // overwritten even though other holders keep their own visibility.
        adapter.expanded = ((app.nurse.adapter2.NurseOrderDetailAdapter.DetailViewHolder) holder).contentView.getVisibility() != View.VISIBLE;
        // Opening sets VISIBLE, the fold label and an up arrow; closing sets GONE so no space is
        // reserved, the expand label and a down arrow.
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
