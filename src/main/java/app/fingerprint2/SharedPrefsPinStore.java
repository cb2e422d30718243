/*
 * Implements PinService over string and boolean preferences under fixed keys, encrypting the PIN
 * and the failed-attempt count on write and decrypting them on read. The attempt counter is read,
 * incremented and written back as text, and remaining attempts are measured against a limit of
 * five. isLocked combines the stored PIN with the in-memory flag, so a stored PIN keeps the store
 * locked until setUnlocked(true) is called.
 */
package app.fingerprint2;

import android.content.Context;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

import app.crypto.StringCipher;

import app.ui.extensions.PrefsKt;

/**
 * PIN, failure count and never-had-PIN flag live in preferences, with the PIN and count passed
 * through the cipher. The unlocked flag is held only in memory.
 */
public final class SharedPrefsPinStore implements PinService {
    public static final Companion COMPANION = new Companion(null);
    private boolean unlocked;
    private final Context context;
    private final StringCipher encryptor;

    public SharedPrefsPinStore(Context context, StringCipher encryptor) {
        this.context = context;
        this.encryptor = encryptor;
    }

    private final int readFailedAttempts() {
        // The count is kept as encrypted decimal text; the decrypted value must parse as an int or
        // parseInt throws NumberFormatException.
        String stored = PrefsKt.getStringPref$default(this.context, "PIN_NUMBER_OF_UNSUCCESSFUL_ATTEMPT", "0", null, 4, null);
        return Integer.parseInt(this.encryptor.decrypt(stored));
    }

    private final void writeFailedAttempts(int count) {
        PrefsKt.putStringPref$default(this.context, "PIN_NUMBER_OF_UNSUCCESSFUL_ATTEMPT", this.encryptor.encrypt(String.valueOf(count)), null, 4, null);
    }

    @Override
    public int getRemainingAttempts() {
        // With two recorded failures this returns 3.
        return 5 - readFailedAttempts();
    }

    @Override
    public void recordFailedAttempt() {
        // Adds one to the persisted count; resetAttempts writes it back to zero.
        writeFailedAttempts(readFailedAttempts() + 1);
    }

    @Override
    public void savePin(String value) {
        PrefsKt.putStringPref$default(this.context, "PIN_KEY", this.encryptor.encrypt(value), null, 4, null);
        // Saving an empty PIN while the never-had flag is still true leaves that flag alone; any
        // other save, including an empty one after a PIN existed, writes false.
        if (value.length() == 0 && PrefsKt.getBooleanPref$default(this.context, "NEVER_HAD_PIN_KEY", true, null, 4, null)) {
            return;
        }
        PrefsKt.putBooleanPref$default(this.context, "NEVER_HAD_PIN_KEY", false, null, 4, null);
    }

    @Override
    public void setUnlocked(boolean unlocked) {
        // This is not persisted, so a new instance starts locked.
        this.unlocked = unlocked;
    }

    public boolean isUnlocked() {
        return this.unlocked;
    }

    @Override
    public boolean isLocked() {
        // Unlike hasPin, this treats a whitespace-only PIN as absent and also requires the app
        // not to be unlocked yet in this run.
        return !StringsKt.isBlank(getStoredPin()) && !isUnlocked();
    }

    @Override
    public boolean hasNeverHadPin() {
        // Reads true when the key has never been written.
        return PrefsKt.getBooleanPref$default(this.context, "NEVER_HAD_PIN_KEY", true, null, 4, null);
    }

    @Override
    public String getStoredPin() {
        String stored = PrefsKt.getStringPref$default(this.context, "PIN_KEY", "", null, 4, null);
        return this.encryptor.decrypt(stored);
    }

    @Override
    public boolean hasPin() {
        return PinStoreDefaults.isPinSet(this);
    }

    @Override
    public void resetAttempts() {
        writeFailedAttempts(0);
    }

    @Override
    public boolean checkPin(String pin) {
        // Compares the decrypted stored PIN with the input as plain strings.
        return Objects.equals(getStoredPin(), pin);
    }

    @Override
    public void setNeverHadPin(boolean neverHadPin) {
        PrefsKt.putBooleanPref$default(this.context, "NEVER_HAD_PIN_KEY", neverHadPin, null, 4, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
