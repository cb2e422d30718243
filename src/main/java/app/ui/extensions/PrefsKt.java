/*
 * Reads and writes string and boolean values in a SharedPreferences file opened in mode 0, which
 * is private. Each $default variant fills in omitted arguments from mask bits before calling the
 * main method. Bit 4 replaces prefsKey with "COMMON_PREFS_KEY", and in the nullable-string variant
 * bit 2 also sets defaultValue to null. Writes use apply, so they return before the values reach
 * disk.
 */
package app.ui.extensions;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsKt {
    public static final String getStringPref(Context context, String key, String defaultValue, String prefsKey) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        Intrinsics.checkNotNullParameter(prefsKey, "prefsKey");
        String string = context.getSharedPreferences(prefsKey, 0).getString(key, defaultValue);
        // Throws if getString returned null, so callers of this method always get a non-null
        // string.
        Intrinsics.checkNotNull(string);
        return string;
    }

    /**
     * Example: mask 4 reads key from the "COMMON_PREFS_KEY" file and ignores the prefsKey passed
     * in.
     */
    public static String getStringPref$default(Context context, String key, String defaultValue, String prefsKey, int mask, Object marker) {
        if ((mask & 4) != 0) {
            prefsKey = "COMMON_PREFS_KEY";
        }
        return getStringPref(context, key, defaultValue, prefsKey);
    }

    public static final boolean getBooleanPref(Context context, String key, boolean defaultValue, String prefsKey) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(prefsKey, "prefsKey");
        return context.getSharedPreferences(prefsKey, 0).getBoolean(key, defaultValue);
    }

    public static boolean getBooleanPref$default(Context context, String key, boolean defaultValue, String prefsKey, int mask, Object marker) {
        if ((mask & 4) != 0) {
            prefsKey = "COMMON_PREFS_KEY";
        }
        return getBooleanPref(context, key, defaultValue, prefsKey);
    }

    /**
     * Unlike getStringPref, defaultValue may be null, and the result is null when the key is
     * absent and no default is given.
     */
    public static final String getNullableStringPref(Context context, String key, String defaultValue, String prefsKey) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(prefsKey, "prefsKey");
        return context.getSharedPreferences(prefsKey, 0).getString(key, defaultValue);
    }

    public static String getNullableStringPref$default(Context context, String key, String defaultValue, String prefsKey, int mask, Object marker) {
        String resolvedPrefsKey;
        // Bit 2 drops the passed default, so a missing key yields null.
        if ((mask & 2) != 0) {
            defaultValue = null;
        }
        if ((mask & 4) != 0) {
            resolvedPrefsKey = "COMMON_PREFS_KEY";
        } else {
            resolvedPrefsKey = prefsKey;
        }
        return getNullableStringPref(context, key, defaultValue, resolvedPrefsKey);
    }

    public static final void putStringPref(Context context, String key, String value, String prefsKey) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(prefsKey, "prefsKey");
        // apply updates the in-memory values at once and writes to disk later, so a read right
        // after this call sees the new value.
        context.getSharedPreferences(prefsKey, 0).edit().putString(key, value).apply();
    }

    public static void putStringPref$default(Context context, String key, String value, String prefsKey, int mask, Object marker) {
        if ((mask & 4) != 0) {
            prefsKey = "COMMON_PREFS_KEY";
        }
        putStringPref(context, key, value, prefsKey);
    }

    public static final void putBooleanPref(Context context, String key, boolean value, String prefsKey) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(prefsKey, "prefsKey");
        // Same commit behaviour as putStringPref, using a boolean entry under the key.
        context.getSharedPreferences(prefsKey, 0).edit().putBoolean(key, value).apply();
    }

    public static void putBooleanPref$default(Context context, String key, boolean value, String prefsKey, int mask, Object marker) {
        if ((mask & 4) != 0) {
            prefsKey = "COMMON_PREFS_KEY";
        }
        putBooleanPref(context, key, value, prefsKey);
    }
}
