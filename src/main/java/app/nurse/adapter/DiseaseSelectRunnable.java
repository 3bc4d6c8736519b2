/*
 * Applies a delayed disease selection after layout by copying the listener's position into
 * selectedPosition and redrawing the list.
 */
package app.nurse.adapter;

class DiseaseSelectRunnable implements Runnable {
    final DiseaseClickListener owner;

    DiseaseSelectRunnable(
            DiseaseClickListener motogp) {
        owner = motogp;
    }

    public void run() {
        owner.adapter.selectedPosition = owner.position;
        owner.adapter.notifyDataSetChanged();
    }
}
