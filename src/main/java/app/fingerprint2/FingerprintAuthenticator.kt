/*
 * Runs fingerprint authentication through FingerprintManagerCompat and keeps the feature's enabled
 * and setup-pending flags in shared preferences. A caller first hands over an
 * AuthenticationCallback through setCallback and then calls authenticate(). That call builds a
 * fresh Keystore-backed AES cipher and passes it as the crypto object for the scan, so scan
 * results reach only that callback. If the cipher cannot be built, the navigator opens an info
 * dialog instead. The preference methods read and write two booleans under the same preferences
 * name, each with its own default.
 */
package app.fingerprint2

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat.AuthenticationCallback
import androidx.core.os.CancellationSignal
import ru.s7.btoaintouch.R
import app.dialog.InfoDialogScreen
import logging.ErrorLogger
import me.aartikov.alligator.Navigator
import app.ui.extensions.PrefsKt
import java.security.KeyStore
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class FingerprintAuthenticator constructor(
    private val context: Context,
    private val navigator: Navigator
) : FingerprintService {

    private val fingerprintManager: FingerprintManagerCompat =
        FingerprintManagerCompat.from(context)

    /**
     * setCallback() must run before authenticate(), or startAuthentication throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var authenticationCallback: AuthenticationCallback

    /**
     * Wraps the cipher so that a successful scan unlocks it for use. Flags 0 and a null handler
     * are passed, and the cancellation signal stays local, so no caller holds a reference to it.
     */
    private fun startAuthentication(cipher: Cipher) {
        val cryptoObject = FingerprintManagerCompat.CryptoObject(cipher)
        val cancellationSignal = CancellationSignal()
        fingerprintManager.authenticate(
            cryptoObject,
            0,
            cancellationSignal,
            authenticationCallback,
            null
        )
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun createCipher(): Cipher? {
        val keyStore: KeyStore
        val cipher: Cipher
        // A new random alias on each call means every authenticate() generates a separate key in
        // the AndroidKeyStore rather than reusing an earlier one.
        val keyName = UUID.randomUUID().toString()
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            val keyGenerator: KeyGenerator
            keyGenerator = KeyGenerator
                .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            // Requiring user authentication makes the key usable only after the user
            // authenticates, which ties this cipher to the fingerprint scan.
            keyGenerator.init(
                KeyGenParameterSpec.Builder(
                    keyName,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                        KeyProperties.ENCRYPTION_PADDING_PKCS7
                    )
                    .build()
            )
            keyGenerator.generateKey()
            // The transformation string comes out as "AES/CBC/PKCS7Padding", which matches the
            // block mode and padding the key was generated with. If they did not match, init would
            // throw.
            cipher = Cipher.getInstance(
                KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7
            )
            val key: SecretKey
            keyStore.load(null)
            key = keyStore.getKey(
                keyName,
                null
            ) as SecretKey
            // Encrypt mode with no IV given lets the provider pick the IV.
            cipher.init(Cipher.ENCRYPT_MODE, key)
            return cipher
        } catch (e: Exception) {
            // Any failure here, from loading the keystore to initializing the cipher, is logged
            // and turned into null. authenticate() then shows the dialog instead of scanning.
            ErrorLogger.log("Exception: " + e.javaClass + " - " + e.message)
            return null
        }

    }

    override fun authenticate() {
        val cipher = createCipher()
        // On this path no scan starts, so the stored callback is never invoked.
        if (cipher == null) {
            navigator.goForward(
                InfoDialogScreen(
                    R.string.global__fingerprint_not_recognized, null,
                    R.string.global__fingerprint_reading_failed, null, null, null, false
                )
            )
        } else {
            startAuthentication(cipher)
        }
    }

    override fun hasEnrolledFingerprints(): Boolean =
        fingerprintManager.hasEnrolledFingerprints()

    /**
     * Stored under FINGERPRINT_KEY in COMMON_PREFS_KEY, and isEnabled reads it back from there.
     */
    override fun setEnabled(enable: Boolean) {
        PrefsKt.putBooleanPref(context, "FINGERPRINT_KEY", enable, "COMMON_PREFS_KEY")
    }

    /**
     * Reads NEVER_HAD_FINGERPRINT_KEY, which setSetupPending writes; true when never set.
     */
    override fun isSetupPending(): Boolean =
        PrefsKt.getBooleanPref(context, "NEVER_HAD_FINGERPRINT_KEY", true, "COMMON_PREFS_KEY")

    /**
     * Reads FINGERPRINT_KEY, which setEnabled writes; false when never set.
     */
    override fun isEnabled(): Boolean =
        PrefsKt.getBooleanPref(context, "FINGERPRINT_KEY", false, "COMMON_PREFS_KEY")

    override fun setSetupPending(enable: Boolean) {
        PrefsKt.putBooleanPref(context, "NEVER_HAD_FINGERPRINT_KEY", enable, "COMMON_PREFS_KEY")
    }

    /**
     * Checks only for a sensor. Whether any fingerprint is enrolled is a separate question,
     * answered by hasEnrolledFingerprints.
     */
    override fun isHardwareAvailable(): Boolean =
        fingerprintManager.isHardwareDetected

    /**
     * Only stores the callback; the scan begins in authenticate().
     */
    override fun setCallback(callback: AuthenticationCallback) {
        authenticationCallback = callback
    }

}
