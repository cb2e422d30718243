/*
 * Persists credentials by passing them unchanged to the local repository's save method.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

import credentials.Credentials;
import app.storage2.ApiCredentialsLocalRepository;

public final class CredentialsSaver {

  private final ApiCredentialsLocalRepository repository;

  public CredentialsSaver(ApiCredentialsLocalRepository repository) {
    Intrinsics.checkNotNullParameter(repository, "repository");
    this.repository = repository;
  }

  public final void saveCredentials(Credentials credentials) {
    // Null credentials fail here with a Kotlin null-check exception before the repository is
    // touched.
    Intrinsics.checkNotNullParameter(credentials, "credentials");
    repository.save(credentials);
  }
}
