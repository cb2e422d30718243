package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import credentials.Credentials;
import app.storage2.ApiCredentialsRepository;

public final class CredentialsLoader {

  private final ApiCredentialsRepository repository;

  public CredentialsLoader(ApiCredentialsRepository repository) {
    Intrinsics.checkNotNullParameter(repository, "repository");
    this.repository = repository;
  }

  /**
   * Suspending call: returns the credentials or a coroutine suspension marker, as the repository
   * decides for the given refresh token.
   */
  public final Object refreshCredentials(String refreshToken, Continuation<? super Credentials> continuation) {
    return repository.refreshCredentials(refreshToken, continuation);
  }
}
