package app.auth;

import kotlin.jvm.internal.Intrinsics;

import model.Credentials;
import repository.ApiService;

/**
 * Reads saved credentials synchronously from the ApiService; it does not load them remotely.
 */
public final class CredentialsProvider {

  private final ApiService repository;

  public CredentialsProvider(ApiService repository) {
    Intrinsics.checkNotNullParameter(repository, "repository");
    this.repository = repository;
  }

  public final Credentials getCredentials() {
    return repository.getCredentials();
  }

}
