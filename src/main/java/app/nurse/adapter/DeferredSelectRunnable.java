/*
 * Applies a selection posted during layout: stores the tapped position and appends that demand to
 * the adapter's selection.
 */
package app.nurse.adapter;

class DeferredSelectRunnable implements Runnable {
    final DemandClickListener owner;

    DeferredSelectRunnable(DemandClickListener owner) {
        this.owner = owner;
    }

    public void run() {
        owner.adapter.selectedPosition = owner.position;
        owner.adapter.selectedDemands.add(owner.adapter.demands.get(owner.position));
    }
}
