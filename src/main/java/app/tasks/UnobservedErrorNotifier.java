package app.tasks;

import bolts.UnobservedTaskException;

/**
 * Hands a faulted task to the unobserved-exception handler when it is collected before anyone
 * read the error.
 */
class UnobservedErrorNotifier {
    /**
     * Not final, so setObserved can drop the task; after that, finalize reports nothing.
     */
    private Task<?> task;

    UnobservedErrorNotifier(Task<?> task) {
        this.task = task;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            Task<?> faulted = task;
            Task.UnobservedExceptionHandler handler = Task.getUnobservedExceptionHandler();
            // With no handler registered, the error goes unreported.
            if (faulted != null && handler != null) {
                handler.onUnobservedException(faulted, new UnobservedTaskException(faulted.getError()));
            }
        } finally {
            // The base finalize runs even if the handler throws.
            super.finalize();
        }
    }

    void setObserved() {
        task = null;
    }
}
