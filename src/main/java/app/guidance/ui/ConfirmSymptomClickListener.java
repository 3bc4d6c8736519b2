/*
 * Sends a symptom row's current tag selection to the guidance listener once, then clears the row
 * data's canChoose flag so later taps do nothing.
 */
package app.guidance.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dranodor.net.res.guidance.GuidanceAllDatas;

class ConfirmSymptomClickListener implements View.OnClickListener {
    final GuidanceAdapter adapter;
    final GuidanceAllDatas datas;
    final int position;
    final RecyclerView.ViewHolder holder;

    ConfirmSymptomClickListener(GuidanceAdapter adapter, GuidanceAllDatas datas, int position, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.datas = datas;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        boolean canChoose = datas.isCanChoose();
        if (canChoose) {
            if (adapter.listener != null) {
                // The cast holds because GuidanceAdapter builds this listener only for
                // SymptomViewHolder rows.
                adapter.listener.onSymptomsConfirmed(position, ((GuidanceAdapter.SymptomViewHolder) holder).tagLayout.getSelectedList());
            }
            // The flag is shared with the same row's no-symptom button, so whichever fires first
            // disables both. It is cleared even when no listener is set.
            datas.setCanChoose(false);
        }
    }
}
