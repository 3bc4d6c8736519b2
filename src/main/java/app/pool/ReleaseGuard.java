/*
 * Guards pooled objects against use after release: Pools sets the flag on release and clears it on
 * acquire, and owners call throwIfReleased before use.
 */
package app.pool;

public abstract class ReleaseGuard {

    public static ReleaseGuard create() {
        return new ActiveGuard();
    }

    private static class ActiveGuard extends ReleaseGuard {

        /**
         * This is volatile so a release made on one thread is seen by checks on other threads.
         */
        private volatile boolean released;

        ActiveGuard() {
            super();
        }

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void throwIfReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    /**
     * The private constructor means only the nested ActiveGuard can extend this class.
     */
    private ReleaseGuard() {

    }

    abstract void setReleased(boolean released);

    public abstract void throwIfReleased();

}
