/*
 * Performs a delayed check-box selection after layout by recording the position and appending that
 * row's item to selectedRisks, without a redraw.
 */
package app.nurse.adapter;

class HighRiskSelectTask implements Runnable {
    final HighRiskClickListener owner;

    HighRiskSelectTask(HighRiskClickListener motogp) {
        owner = motogp;
    }

    public void run() {
        owner.adapter.selectedPosition = owner.position;
        owner.adapter.selectedRisks.add(owner.adapter.items.get(owner.position));
    }

}
