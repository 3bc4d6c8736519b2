/*
 * A resetter that leaves released objects exactly as they are, for pools that need no cleanup.
 */
package app.pool;

class NoOpResetter implements Pools.Resetter<Object> {
    @Override
    public void reset(Object object) {

    }
}
