/*
 * Encrypts and decrypts strings with a Tink AEAD primitive whose AES-256-GCM keyset is loaded
 * from, or created in, shared preferences. The constructor registers Tink and builds the primitive
 * once, and encrypt and decrypt then reuse it. Encrypt returns Base64 text and decrypt returns
 * UTF-8 text. If setup or an operation throws, the error is logged and the input string is
 * returned unchanged.
 */
package app.crypto;

import com.google.crypto.tink.aead.AeadKeyTemplates;
import com.google.crypto.tink.config.TinkConfig;
import android.content.Context;
import android.util.Base64;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadFactory;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import java.io.IOException;
import java.security.GeneralSecurityException;

import kotlin.text.Charsets;

import com.google.crypto.tink.Config;

import logging.ErrorLogger;

public final class TinkCipher implements StringCipher {
	private final Context context;
	/**
	 * Empty associated data; decrypt must pass the same bytes that encrypt used, or authentication
	 * fails.
	 */
	private final byte[] associatedData;
	/**
	 * Stays null when setup fails, so both methods pass their input through.
	 */
	private Aead aead;

	public TinkCipher(Context context) {
		this.context = context;
		this.associatedData = new byte[] {};
		try {
			// Registers the Tink configuration before the primitive is obtained
			Config.register(TinkConfig.LATEST);
			this.aead = AeadFactory.getPrimitive(getOrGenerateNewKeysetHandle());
		} catch (Exception e) {
			ErrorLogger.log("Exception: " + e.getClass() + " - " + e.getMessage());
		}
	}

	// Keyset kept in shared preferences, wrapped by a master key in the Android Keystore
	private KeysetHandle getOrGenerateNewKeysetHandle() throws IOException, GeneralSecurityException {
		return new AndroidKeysetManager.Builder()
				.withSharedPref(context, "TINK_KEY", "TINK_PREFS_KEY")
				.withKeyTemplate(AeadKeyTemplates.AES256_GCM)
				.withMasterKeyUri("android-keystore://s7_virtual_manager_master_key")
				.build().getKeysetHandle();
	}

	@Override
	public String encrypt(String plainText) {
		String result = plainText;
		if (aead != null) {
			try {
				byte[] cipherText = aead.encrypt(plainText.getBytes(Charsets.UTF_8), associatedData);
				// Base64.DEFAULT output may contain line breaks, and decrypt reads it back with
				// the same flag.
				result = Base64.encodeToString(cipherText, Base64.DEFAULT);
			} catch (Exception e) {
				ErrorLogger.log("Exception: " + e.getClass() + " - " + e.getMessage());
			}
		}
		return result;
	}

	@Override
	public String decrypt(String encryptedText) {
		String result = encryptedText;
		if (aead != null) {
			try {
				byte[] cipherText = Base64.decode(encryptedText, Base64.DEFAULT);
				// Throws if the ciphertext was altered or made under another key; the catch then
				// returns the Base64 input as it is.
				byte[] decryptedBytes = aead.decrypt(cipherText, associatedData);
				result = new String(decryptedBytes, Charsets.UTF_8);
			} catch (Exception e) {
				ErrorLogger.log("Exception: " + e.getClass() + " - " + e.getMessage());
			}
		}
		return result;
	}
}
