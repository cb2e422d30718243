/*
 * Holds one shared set of executors, built when the class loads, and hands two of them out through
 * static getters. The background executor is a cached thread pool on a plain JVM and bolts' own
 * background executor when the runtime name mentions android. The immediate executor runs work on
 * the calling thread and passes it to the background executor once calls nest too deeply on that
 * thread.
 */
package app.tasks;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

final class BoltsExecutors {
    private static final BoltsExecutors INSTANCE = new BoltsExecutors();
    private final ExecutorService backgroundExecutor;
    private final Executor immediateExecutor;
    private final ScheduledExecutorService scheduledExecutor;

    private BoltsExecutors() {
        // The runtime check runs once, in the constructor of the single INSTANCE, so every caller
        // of getBackgroundExecutor gets the same executor for the life of the process.
        this.backgroundExecutor = !isAndroidRuntime() ? Executors.newCachedThreadPool() : bolts.Task.BACKGROUND_EXECUTOR;
        this.scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        this.immediateExecutor = new ImmediateExecutor();
    }

    public static ExecutorService getBackgroundExecutor() {
        return INSTANCE.backgroundExecutor;
    }

    static Executor getImmediateExecutor() {
        return INSTANCE.immediateExecutor;
    }

    private static boolean isAndroidRuntime() {
        // A missing java.runtime.name property is treated as a plain JVM, so the cached thread
        // pool is used.
        String name = System.getProperty("java.runtime.name");
        if (name == null) {
            return false;
        }
        // Lowercasing with Locale.US keeps the match stable under locales whose case rules differ,
        // so a name such as "Android Runtime" still matches.
        return name.toLowerCase(Locale.US).contains("android");
    }

    // Runs commands inline until the per-thread nesting depth exceeds 15, then hands them to the background executor.
    private static class ImmediateExecutor implements Executor {
        /**
         * Each thread has its own count, so nesting on one thread never affects the limit on
         * another; no entry means a depth of 0.
         */
        private ThreadLocal<Integer> depthLocal;

        private ImmediateExecutor() {
            this.depthLocal = new ThreadLocal<>();
        }

        private int decrementDepth() {
            Integer depth = this.depthLocal.get();
            if (depth == null) {
                depth = 0;
            }
            int newDepth = depth.intValue() - 1;
            if (newDepth == 0) {
                // The entry is removed at zero rather than stored as 0, so a thread that is back
                // at the outermost level holds no value.
                this.depthLocal.remove();
            } else {
                this.depthLocal.set(Integer.valueOf(newDepth));
            }
            return newDepth;
        }

        private int incrementDepth() {
            Integer depth = this.depthLocal.get();
            if (depth == null) {
                depth = 0;
            }
            int newDepth = depth.intValue() + 1;
            this.depthLocal.set(Integer.valueOf(newDepth));
            return newDepth;
        }

        @Override // java.util.concurrent.Executor
        public void execute(Runnable command) {
            int depth = incrementDepth();
            try {
                // Worked case: the outermost call sees depth 1 and runs inline; the sixteenth
                // nested call on the same thread sees 16 and goes to the background executor,
                // which ends the chain of inline calls.
                if (depth <= 15) {
                    command.run();
                } else {
                    getBackgroundExecutor().execute(command);
                }
            } finally {
                // The decrement sits in finally, so the count is restored even when the command
                // throws and the exception propagates to the caller.
                decrementDepth();
            }
        }
    }
}
