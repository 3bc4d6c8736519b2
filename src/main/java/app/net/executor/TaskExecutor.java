package app.net.executor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs work off the main thread. A task submitted under a tag keeps its Future under that tag, so
 * that it can be looked up (to cancel it or ask whether it is done) until it finishes.
 */
public class TaskExecutor {

    private static TaskExecutor instance;

    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, Future<?>> futures = new ConcurrentHashMap<>();

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void execute(Runnable task) {
        pool.execute(task);
    }

    public void submitTask(final String tag, final Runnable task) {
        final AtomicReference<Future<?>> self = new AtomicReference<>();
        Future<?> future = pool.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    futures.remove(tag, self.get());
                }
            }
        });
        self.set(future);
        futures.put(tag, future);
        if (future.isDone()) {
            futures.remove(tag, future);
        }
    }

    public Future getFuture(String tag) {
        return futures.get(tag);
    }
}
