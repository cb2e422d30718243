package app.tasks;

/**
 * Work run once a {@link Task} completes; it gets the completed task and returns the next result.
 */
public interface Continuation<TTaskResult, TContinuationResult> {
    /**
     * Checked exceptions are allowed, so callers of then must handle Exception.
     */
    TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
