package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import credentials.Credentials;
import app.storage2.AuthRepository;

public final class CredentialsLoader {

  private final AuthRepository repository;

  public CredentialsLoader(AuthRepository repository) {
    Intrinsics.checkNotNullParameter(repository, "repository");
    this.repository = repository;
  }

  /**
   * Suspending call: returns the credentials or a coroutine suspension marker, as the repository
   * decides for the given version.
   */
  public final Object loadCredentials(String version, Continuation<? super Credentials> continuation) {
    return repository.fetchByKey(version, continuation);
  }
}
