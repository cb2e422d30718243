package app.auth;

import kotlin.jvm.internal.Intrinsics;

import credentials.Credentials;
import app.storage2.ApiCredentialsLocalRepository;

/**
 * Reads saved credentials synchronously from the ApiCredentialsLocalRepository; it does not load
 * them remotely.
 */
public final class CredentialsProvider {

  private final ApiCredentialsLocalRepository repository;

  public CredentialsProvider(ApiCredentialsLocalRepository repository) {
    Intrinsics.checkNotNullParameter(repository, "repository");
    this.repository = repository;
  }

  public final Credentials getCredentials() {
    return repository.getCached();
  }

}
