package appsettings;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps the generic type List of String at run time, so Gson can parse the saved JSON array.
 */
public final class StringListTypeToken extends TypeToken<List<? extends String>> {
    // хранит значение типа для T
    StringListTypeToken() {
    }
}
