/*
 * Applies a delayed time-slot selection after layout by storing the listener's position as
 * selected and redrawing every row.
 */
package app.nurse.adapter;

class SelectPositionRunnable implements Runnable {

    final TimeCheckedListener owner;

    SelectPositionRunnable(TimeCheckedListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adapter.selectedPosition = owner.position;
        owner.adapter.notifyDataSetChanged();
    }
}
