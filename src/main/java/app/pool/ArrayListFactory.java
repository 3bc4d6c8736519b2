/*
 * Supplies a new, empty raw ArrayList each time a list pool runs dry.
 */
package app.pool;

import java.util.ArrayList;
import java.util.List;

class ArrayListFactory
        implements Pools.Factory<List> {
    @Override
    public List create() {
        return new ArrayList();
    }
}
