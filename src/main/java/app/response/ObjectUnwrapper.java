package app.response;

import api.error.ServerException;

public final class ObjectUnwrapper {

    /**
     * Проверяет ответ {@param response} и возвращает соответствующую
     * исключительную ситуацию, если она есть.
     * */
    private Throwable findError(Object response) {
        // Only null counts as an error; any non-null object passes.
        return response == null
                ? new ServerException()
                : null;
    }

    /**
     * Выполняет проверку и распаковку ответа {@param response}.
     * */
    public <UnwrappedResponse> UnwrappedResponse unwrap(Object response) {
        try {
            Throwable e = findError(response);
            if (e != null) throw e;
            // Returned unchanged; the unchecked cast fails later, at the caller's assignment, if
            // the type is wrong.
            return (UnwrappedResponse) response;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Пробрасывает исключение, не объявляя его в throws.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
