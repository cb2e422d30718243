package app.response;

import kotlin.jvm.internal.Intrinsics;

import app.errors.ErrorCode;

import ru.s7.btoaintouch.data.network.model.responses.DetailResponse;

import api.error.ApiException;
import api.error.ServerException;

public final class ResponseUnwrapper {

    /**
     * Проверяет ответ {@param response} и возвращает соответствующую
     * исключительную ситуацию, если она есть.
     * */
    private Throwable findError(DetailResponse<?> response) {
        // A null response gives ServerException; a code compared against INTERNAL_ERROR's through
        // Intrinsics.areEqual gives ApiException, with "" for a missing message; otherwise null.
        return response == null
                ? new ServerException()
                : Intrinsics.areEqual(response.getErrorCode(), ErrorCode.INTERNAL_ERROR.getMessage())
                ? new ApiException(response.getErrorCode(), (response.getErrorMessage() == null ? "" : response.getErrorMessage()))
                : null;
    }

    /**
     * Выполняет проверку и распаковку ответа {@param response}.
     * */
    public <UnwrappedResponse> UnwrappedResponse unwrap(DetailResponse<?> response) {
        try {
            Throwable e = findError(response);
            if (e != null) throw e;
            // Unchecked cast: a wrong UnwrappedResponse type surfaces as ClassCastException at the
            // caller's assignment, not here.
            return (UnwrappedResponse) (response == null ?  null :  response.getData());
        } catch (Throwable throwable) {
            // The error is rethrown unwrapped, so callers see ServerException or ApiException
            // directly though none is declared.
            throw sneakyThrow(throwable);
        }
    }

    // Пробрасывает исключение, не объявляя его в throws.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
