package app.auth;

import kotlin.jvm.internal.Intrinsics;

import credentials.Credentials;
import app.storage2.ApiService;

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
    return repository.getCached();
  }

}
