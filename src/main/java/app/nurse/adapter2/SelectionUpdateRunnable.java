/*
 * Runs the deferred selection add posted by CheckChangeListener during layout. It records
 * lastPosition, adds the item to selectedTags, then refreshes the adapter.
 */
package app.nurse.adapter2;

class SelectionUpdateRunnable implements Runnable {
    final CheckChangeListener holder;

    SelectionUpdateRunnable(CheckChangeListener selectionAddAction) {
        this.holder = selectionAddAction;
    }

    @Override
    public void run() {
        // Uses the position captured by the listener when it was created.
        this.holder.adapter.lastPosition = this.holder.position;
        this.holder.adapter.selectedTags.add(this.holder.adapter.items.get(this.holder.position));
        this.holder.adapter.notifyDataSetChanged();
    }
}
