/*
 * Keeps API credentials in two places: the access token only in a field that lives as long as this
 * object, and the refresh token encrypted with the given StringCipher in a private
 * SharedPreferences file. save and clear update both places. load pairs the field with a fresh
 * decrypt of the stored value. isEmpty looks only at the stored refresh token, so a store holding
 * just an access token still counts as empty.
 */
package app.auth2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import credentials.Credentials;
import app.crypto.StringCipher;
import logging.ErrorLogger;

public final class ApiCredentialsStorageImpl implements ApiCredentialsStorage {
  private static final String CREDENTIALS_STORAGE = "CREDENTIALS_STORAGE";
  private static final String REFRESH_KEY = "REFRESH_KEY";

  private final SharedPreferences sharedPreferences;
  private String memoryToken;
  private final StringCipher encryptor;

  public ApiCredentialsStorageImpl(Context context, StringCipher encryptor) {
    this.encryptor = encryptor;
    sharedPreferences =
        context.getSharedPreferences(
            CREDENTIALS_STORAGE, Context.MODE_PRIVATE);
  }

  @Override
  public void save(Credentials credentials) {
    setMemoryToken(credentials.getToken());
    writeRefreshToken(credentials.getRefreshToken());
  }

  public void setMemoryToken(String value) {
    memoryToken = value;
  }

  @Override
  public Credentials load() {
    return new Credentials(getMemoryToken(), readRefreshToken());
  }

  public String getMemoryToken() {
    return memoryToken;
  }

  @Override
  public void clear() {
    writeRefreshToken(null);
    setMemoryToken(null);
  }

  public String readRefreshToken() {
    String encryptedValue = sharedPreferences.getString(REFRESH_KEY, null);
    String decryptedValue = null;
    if (encryptedValue != null) {
      try {
        decryptedValue = encryptor.decrypt(encryptedValue);
      } catch (Throwable t) {
        // A stored value that cannot be decrypted is logged and removed, so later reads return
        // null and isEmpty reports true instead of failing on every call.
        ErrorLogger.log(t);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(REFRESH_KEY, null);
        editor.apply();
      }
    }
    return decryptedValue;
  }

  public void writeRefreshToken(String refreshToken) {
    try {
      String encryptedValue = null;
      // A null token stays null, and putString with null removes the key; clear relies on this to
      // erase the stored token.
      if (refreshToken != null) {
        encryptedValue = encryptor.encrypt(refreshToken);
      }
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putString(REFRESH_KEY, encryptedValue);
      editor.apply();
    } catch (Throwable t) {
      ErrorLogger.log(t);
    }
  }

  @Override
  public boolean isEmpty() {
    return TextUtils.isEmpty(readRefreshToken());
  }
}
