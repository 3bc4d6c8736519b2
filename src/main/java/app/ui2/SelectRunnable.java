/*
 * A deferred call that selects a fixed position in a LoadMoreListView when run, meant to be
 * posted.
 */
package app.ui2;

class SelectRunnable implements Runnable {
    final int position;
    final LoadMoreListView list;

    SelectRunnable(LoadMoreListView list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public void run() {
        list.setSelection(position);
    }
}
