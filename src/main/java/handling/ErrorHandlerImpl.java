package handling;

import com.google.gson.JsonParseException;

import java.io.IOException;

import api.error.NetworkException;
import api.error.ParseException;
import api.error.StatusException;
import errors.ErrorHandler;
import retrofit2.HttpException;

/**
 * HTTP error statuses become StatusException, I/O failures NetworkException and unreadable
 * bodies ParseException; anything else is passed on unchanged.
 */
public final class ErrorHandlerImpl implements ErrorHandler {

    @Override
    public Throwable convert(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException e = (HttpException) throwable;
            return new StatusException(e.code(), e.message());
        }
        if (throwable instanceof JsonParseException) {
            return new ParseException();
        }
        if (throwable instanceof IOException) {
            return new NetworkException();
        }
        return throwable;
    }
}
