/*
 * Performs ItemClickListener's deferred selection by copying its position into the adapter's
 * selectedPos and redrawing every row.
 */
package app.ui.advice;

class SelectRunnable implements Runnable {

    final ItemClickListener listener;

    SelectRunnable(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override public void run() {
        listener.adapter.selectedPos = listener.position;
        listener.adapter.notifyDataSetChanged();
    }
}
