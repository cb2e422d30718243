/*
 * Contract for turning a string into an encrypted string and back again.
 */
package app.crypto;

public interface StringCipher {
    String encrypt(String plainText);

    String decrypt(String encryptedText);
}
