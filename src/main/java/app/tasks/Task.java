/*
 * Provides a one-shot task that settles exactly once, as a result, an error or a cancellation, and
 * runs queued continuations when it does. Callers get pending tasks from callAsync or
 * continueWith, and each of those settles a fresh TaskCompletionSource from a Runnable given to an
 * executor. All state is guarded by one lock per task. The trySet methods set the state, wake
 * waiters and run the queued continuations while still holding that lock. A registered
 * continuation only schedules the user continuation on its executor, and that executor's outcome
 * settles the next task in the chain.
 */
package app.tasks;

import bolts.CancellationToken;
import bolts.ExecutorException;
import bolts.UnobservedTaskException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class Task<TResult> {
    /**
     * Exposes the executor chosen by BoltsExecutors, either a cached pool or bolts' background
     * executor.
     */
    public static final ExecutorService backgroundExecutor = BoltsExecutors.getBackgroundExecutor();
    /**
     * This is the executor continueWith uses: it runs work inline until the nesting limit is
     * reached.
     */
    private static final Executor immediateExecutor = BoltsExecutors.getImmediateExecutor();
    public static final Executor uiExecutor = bolts.Task.UI_THREAD_EXECUTOR;
    /**
     * Read in trySetError to decide whether an unobserved-error notifier is attached; volatile so
     * every thread sees the latest value.
     */
    private static volatile UnobservedExceptionHandler unobservedExceptionHandler;
    private boolean cancelled;
    /**
     * Set by whichever trySet method runs first; after that, every later trySet call returns false
     * and changes nothing.
     */
    private boolean completed;
    /**
     * Holds wrappers added by continueWithExecutor while the task is pending; it is set to null
     * once they have run.
     */
    private List<Continuation<TResult, Void>> continuations;
    private Exception error;
    /**
     * Cleared when an error is set and set by getError, so trySetError can tell whether a
     * continuation read the error while running.
     */
    private boolean errorObserved;
    private final Object lock;
    private TResult result;
    private UnobservedErrorNotifier unobservedErrorNotifier;
    /**
     * Shared tasks that are complete from the start; forResult returns the same instance for null,
     * true and false instead of creating a new task.
     */
    private static Task<?> cancelledTask = new Task<>(true);
    private static Task<?> nullResultTask = new Task<>((Object) null);
    private static Task<Boolean> trueTask = new Task<>((Boolean) true);
    private static Task<Boolean> falseTask = new Task<>((Boolean) false);

    public interface UnobservedExceptionHandler {
        void onUnobservedException(Task<?> task, UnobservedTaskException exception);
    }

    /**
     * Creates a pending task that a trySet call settles later.
     */
    Task() {
        this.lock = new Object();
        this.continuations = new ArrayList();
    }

    /**
     * Completes immediately with the given value; the continuation list is still empty, so no
     * continuation runs.
     */
    private Task(TResult result) {
        this.lock = new Object();
        this.continuations = new ArrayList();
        trySetResult(result);
    }

    /**
     * Used for cancelledTask: true makes a cancelled task and false makes a task with a null
     * result.
     */
    private Task(boolean cancelled) {
        this.lock = new Object();
        this.continuations = new ArrayList();
        if (cancelled) {
            trySetCancelled();
        } else {
            trySetResult(null);
        }
    }

    /**
     * Same as callAsyncWithToken with no token.
     */
    public static <TResult> Task<TResult> callAsync(Callable<TResult> callable, Executor executor) {
        return callAsyncWithToken(callable, executor, null);
    }

    /**
     * A CancellationException from callable cancels the task and any other Exception faults it. If
     * executor.execute itself throws, that error is wrapped in ExecutorException.
     */
    public static <TResult> Task<TResult> callAsyncWithToken(final Callable<TResult> callable, Executor executor, CancellationToken ct) {
        // The Runnable settles tcs from the callable's outcome, so the returned task stays pending
        // until the executor actually runs it.
        final TaskCompletionSource<TResult> tcs = new TaskCompletionSource<>();
        try {
            executor.execute(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    try {
                        tcs.trySetResult(callable.call());
                    } catch (CancellationException e) {
                        tcs.trySetCancelled();
                    } catch (Exception error) {
                        tcs.trySetError(error);
                    }
                }
            });
        } catch (Exception e) {
            // A failure from executor.execute, such as a rejection, faults the returned task at
            // once instead of throwing to the caller.
            tcs.trySetError(new ExecutorException(e));
        }
        return tcs.getTask();
    }

    /**
     * The value returned by continuation.then becomes the result of tcs, so a continuation that
     * returns a Task produces a task whose result is that Task. A CancellationException cancels
     * tcs, and any other Exception, from the continuation or from executor.execute, faults it.
     */
    private static <TContinuationResult, TResult> void completeContinuation(final TaskCompletionSource<TContinuationResult> tcs, final Continuation<TResult, TContinuationResult> continuation, final Task<TResult> task, Executor executor, CancellationToken ct) {
        try {
            executor.execute(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    try {
                        tcs.trySetResult(continuation.then(task));
                    } catch (CancellationException e) {
                        tcs.trySetCancelled();
                    } catch (Exception error) {
                        tcs.trySetError(error);
                    }
                }
            });
        } catch (Exception e) {
            tcs.trySetError(new ExecutorException(e));
        }
    }

    /**
     * Unlike forResult, this creates a new faulted task on every call.
     */
    public static <TResult> Task<TResult> forError(Exception error) {
        TaskCompletionSource<TResult> tcs = new TaskCompletionSource<>();
        tcs.trySetError(error);
        return tcs.getTask();
    }

    /**
     * Example: forResult(true) returns trueTask every time, and forResult("a") builds a new
     * completed task.
     */
    public static <TResult> Task<TResult> forResult(TResult value) {
        if (value == null) {
            return (Task<TResult>) nullResultTask;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? (Task<TResult>) trueTask : (Task<TResult>) falseTask;
        }
        TaskCompletionSource<TResult> tcs = new TaskCompletionSource<>();
        tcs.trySetResult(value);
        return tcs.getTask();
    }

    public static UnobservedExceptionHandler getUnobservedExceptionHandler() {
        return unobservedExceptionHandler;
    }

    /**
     * Called only from the trySet methods with the lock held, so each wrapper runs on the
     * completing thread inside the lock. An exception from a wrapper leaves the loop and
     * propagates out of the trySet call.
     */
    private void runContinuations() {
        synchronized (this.lock) {
            Iterator<Continuation<TResult, Void>> it = this.continuations.iterator();
            while (it.hasNext()) {
                Continuation<TResult, Void> continuation = it.next();
                try {
                    continuation.then(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception error) {
                    throw new RuntimeException(error);
                }
            }
            // Safe to null because continueWithExecutor adds to the list only after seeing, under
            // the same lock, that the task is not yet completed.
            this.continuations = null;
        }
    }

    /**
     * With the immediate executor, the continuation runs on whichever thread completes this task,
     * or on the caller's thread if the task is already complete.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation) {
        return continueWithExecutor(continuation, immediateExecutor, null);
    }

    public <TContinuationResult> Task<TContinuationResult> continueWithExecutor(final Continuation<TResult, TContinuationResult> continuation, final Executor executor, CancellationToken ct) {
        final TaskCompletionSource<TContinuationResult> tcs = new TaskCompletionSource<>();
        boolean completed;
        // The completion check and the add happen under the lock that the trySet methods hold, so
        // a completion cannot slip in between and leave the continuation unrun.
        synchronized (this.lock) {
            completed = isCompleted();
            if (!completed) {
                this.continuations.add(new Continuation<TResult, Void>() {
                    @Override // app.tasks.Continuation
                    public Void then(Task<TResult> task) {
                        Task.completeContinuation(tcs, continuation, task, executor, null);
                        return null;
                    }
                });
            }
        }
        if (completed) {
            // The task is already settled, so the continuation is scheduled directly, outside the
            // lock.
            completeContinuation(tcs, continuation, this, executor, ct);
        }
        return tcs.getTask();
    }

    /**
     * Reading a non-null error counts as observing it, so the pending notifier is told via
     * setObserved and released.
     */
    public Exception getError() {
        Exception exception;
        synchronized (this.lock) {
            if (this.error != null) {
                this.errorObserved = true;
                UnobservedErrorNotifier unobservedErrorNotifier = this.unobservedErrorNotifier;
                if (unobservedErrorNotifier != null) {
                    unobservedErrorNotifier.setObserved();
                    this.unobservedErrorNotifier = null;
                }
            }
            exception = this.error;
        }
        return exception;
    }

    /**
     * Returns null while the task is pending, faulted or cancelled, as well as when null was the
     * result.
     */
    public TResult getResult() {
        TResult result;
        synchronized (this.lock) {
            result = this.result;
        }
        return result;
    }

    public boolean isCancelled() {
        boolean cancelled;
        synchronized (this.lock) {
            cancelled = this.cancelled;
        }
        return cancelled;
    }

    public boolean isCompleted() {
        boolean completed;
        synchronized (this.lock) {
            completed = this.completed;
        }
        return completed;
    }

    /**
     * Goes through getError, so checking for a fault also marks the error as observed; the nested
     * lock on the same object is reentrant.
     */
    public boolean isFaulted() {
        boolean faulted;
        synchronized (this.lock) {
            faulted = getError() != null;
        }
        return faulted;
    }

    boolean trySetCancelled() {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.cancelled = true;
            // Wakes any thread waiting on the lock before the continuations run.
            this.lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    boolean trySetError(Exception error) {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.error = error;
            this.errorObserved = false;
            this.lock.notifyAll();
            runContinuations();
            // A notifier is attached only if no continuation called getError during
            // runContinuations and a handler is set. For example, a continueWith continuation that
            // reads getError inline sets errorObserved first, so no notifier is created.
            if (!this.errorObserved && getUnobservedExceptionHandler() != null) {
                this.unobservedErrorNotifier = new UnobservedErrorNotifier(this);
            }
            return true;
        }
    }

    boolean trySetResult(TResult result) {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.result = result;
            this.lock.notifyAll();
            runContinuations();
            return true;
        }
    }
}
