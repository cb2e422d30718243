package app.storage;

/**
 * Raised by a DAO query that must return one row when it finds none (stand-in for room-rxjava2's
 * class of that name).
 */
public final class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        // UserDaoImpl.getUser puts the SQL text of the failed query into this message.
        super(message);
    }
}
