package handling;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

import api.error.ApiException;
import api.error.NetworkException;
import api.error.ParseException;
import api.error.StatusException;
import errors.ErrorHandler;
import retrofit2.HttpException;

/**
 * HTTP 401, and any HTTP error without an errorMessage in its body, becomes StatusException; one
 * with an errorMessage becomes ApiException, whose message is shown. I/O failures become
 * NetworkException and unreadable bodies ParseException; anything else is passed on unchanged.
 */
public final class ErrorHandlerImpl implements ErrorHandler {

    @Override
    public Throwable convert(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException e = (HttpException) throwable;
            // A 401 never reads its body, so it becomes StatusException even when the body has an
            // errorMessage.
            String message = e.code() == 401 ? null : errorMessage(e);
            // Example: a 500 with {"errorMessage":"Busy"} gives ApiException("500", "Busy").
            return message == null ? new StatusException(e.code(), e.message()) : new ApiException(String.valueOf(e.code()), message);
        }
        if (throwable instanceof JsonParseException) {
            return new ParseException();
        }
        if (throwable instanceof IOException) {
            return new NetworkException();
        }
        return throwable;
    }

    private static String errorMessage(HttpException e) {
        try {
            // A missing body, non-JSON text or a non-object all land in the catch and give null.
            JsonElement message = JsonParser.parseString(e.response().errorBody().string()).getAsJsonObject().get("errorMessage");
            // An explicit JSON null errorMessage counts as absent.
            return message == null || message.isJsonNull() ? null : message.getAsString();
        } catch (Exception ignored) {
            return null;
        }
    }
}
