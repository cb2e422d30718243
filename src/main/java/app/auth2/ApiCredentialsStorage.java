package app.auth2;

import credentials.Credentials;

/**
 * Credentials store whose save, load and clear each cover both the in-memory and the persisted
 * part.
 */
public interface ApiCredentialsStorage {
  /**
   * Saves the given Credentials in memory and storage.
   *
   * @param credentials the credentials to save
   */
  void save(Credentials credentials);

  /**
   * Loads the credentials from memory and storage.
   *
   * @return the stored credentials
   */
  Credentials load();

  /** Clears the credentials from memory and storage. */
  void clear();

  /**
   * Checks if this store is empty.
   *
   * @return true if it's empty, false otherwise.
   */
  boolean isEmpty();
}
