package app.tasks;

/**
 * Owns a pending {@link Task} and completes it; the first trySet call wins.
 */
public class TaskCompletionSource<TResult> {
    /**
     * One task per source, created with it; getTask always returns that same instance.
     */
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public boolean trySetCancelled() {
        return task.trySetCancelled();
    }

    public boolean trySetResult(TResult result) {
        return task.trySetResult(result);
    }

    public boolean trySetError(Exception error) {
        return task.trySetError(error);
    }
}
