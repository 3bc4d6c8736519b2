/*
 * Handles a tap on a disease name by selecting that position, redrawing the list and then
 * reporting the position.
 */
package app.nurse.adapter;

import android.view.View;

class DiseaseClickListener implements View.OnClickListener {
    final public int position;
    final public DiseaseAdapter adapter;

    DiseaseClickListener(DiseaseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // notifyDataSetChanged must not run while the RecyclerView computes layout, so the update
        // is posted to run after it; the callback below still fires right away, before the posted
        // update.
        if (adapter.recyclerView.isComputingLayout()) {
            adapter.recyclerView.post(new DiseaseSelectRunnable(DiseaseClickListener.this));
        } else {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
        if (adapter.listener != null) {
            adapter.listener.onDiseaseClick(position);
        }
    }
}
