package app.pool;

// Tracing hooks; all of them do nothing in this build.
public final class Trace {

    /**
     * Callers still evaluate any arguments they pass, even though nothing is recorded.
     */
    public static void log() {
    }

    public static void log(String message) {
    }

    public static void log(String format, Object arg) {
    }

    public static void log(String format, Object arg1, Object arg2, Object arg3) {
    }
}
