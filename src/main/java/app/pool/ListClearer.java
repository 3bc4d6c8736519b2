/*
 * Empties each list as it goes back into a pool, so a reused list starts with no elements.
 */
package app.pool;

import java.util.List;

class ListClearer
        implements Pools.Resetter<List> {
    @Override
    public void reset(List list) {
        clearList(list);
    }

    public void clearList(List list) {
        list.clear();
    }
}
