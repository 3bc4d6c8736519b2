/*
 * Builds object pools that wrap an androidx SynchronizedPool with a factory and a resetter. On
 * acquire, an empty inner pool falls back to the factory, and a Poolable result is marked live. On
 * release, the object is marked released, reset, then offered to the inner pool. Poolable pools
 * use the do-nothing resetter, while list pools clear each list and hold 20 lists by default.
 */
package app.pool;

import android.util.Log;

import java.util.List;

public final class Pools {
    private static final Resetter<Object> noOpResetter = new NoOpResetter();

    public static <T extends Poolable> androidx.core.util.Pools.Pool<T> createPool(int maxSize, Factory<T> factory) {
        return withDefaultResetter(new androidx.core.util.Pools.SynchronizedPool(maxSize), factory);
    }

    private static <T> Resetter<T> getNoOpResetter() {
        // This unchecked cast works for any T because the shared resetter never touches its
        // argument.
        return (Resetter<T>) noOpResetter;
    }

    private static final class ResettingPool<T> implements androidx.core.util.Pools.Pool<T> {
        private final androidx.core.util.Pools.Pool<T> delegate;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        ResettingPool(androidx.core.util.Pools.Pool<T> delegate, Factory<T> factory, Resetter<T> resetter) {
            this.delegate = delegate;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = delegate.acquire();
            // A null from the inner pool means it had nothing stored, so a fresh object is built.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Clearing the flag lets throwIfReleased pass again once the object has been reused.
            if (result instanceof Poolable) {
                ((Poolable) result).getGuard().setReleased(false);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getGuard().setReleased(true);
            }
            // The reset runs before storing, so pooled objects wait in a cleared state. If the
            // inner pool is full it returns false, yet the flag and reset have already been
            // applied.
            resetter.reset(instance);
            return delegate.release(instance);
        }
    }

    public static <T> androidx.core.util.Pools.Pool<List<T>> createListPool() {
        return createSizedListPool(20);
    }

    public static <T> androidx.core.util.Pools.Pool<List<T>> createSizedListPool(int maxSize) {
        return newPool(new androidx.core.util.Pools.SynchronizedPool(maxSize), new ArrayListFactory(), new ListClearer());
    }


    private static <T extends Poolable> androidx.core.util.Pools.Pool<T> withDefaultResetter(androidx.core.util.Pools.Pool<T> pool, Factory<T> factory) {
        return newPool(pool, factory, getNoOpResetter());
    }

    private static <T> androidx.core.util.Pools.Pool<T> newPool(androidx.core.util.Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new ResettingPool<T>(pool, factory, resetter);
    }

    public interface Factory<T> {

        T create();
    }

    public interface Resetter<T> {

        void reset(T arg);
    }

    public interface Poolable {

        ReleaseGuard getGuard();
    }
}
