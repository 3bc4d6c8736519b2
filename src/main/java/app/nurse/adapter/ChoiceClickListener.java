package app.nurse.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class ChoiceClickListener implements View.OnClickListener {
    final ChoiceAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    ChoiceClickListener(ChoiceAdapter adapter, int position,
                        RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    /**
     * add is the value of isChecked(), read when this listener runs. This class changes no
     * selection state itself.
     */
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onChoiceChanged(position, adapter.choices.get(position), ((ChoiceAdapter.ChoiceViewHolder) holder)
                    .radioButton.isChecked());
        }
    }
}
