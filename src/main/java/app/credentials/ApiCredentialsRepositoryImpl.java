/*
 * Thin repository that forwards both credential requests to the remote data source unchanged.
 */
package app.credentials;

import app.auth.credentials.ApiCredentialsRemoteDataSource;
import credentials.Credentials;
import app.storage2.ApiCredentialsRepository;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ApiCredentialsRepositoryImpl implements ApiCredentialsRepository {
    private final ApiCredentialsRemoteDataSource dataSource;

    public ApiCredentialsRepositoryImpl(ApiCredentialsRemoteDataSource apiCredentialsDataSource) {
        Intrinsics.checkNotNullParameter(apiCredentialsDataSource, "apiCredentialsDataSource");
        this.dataSource = apiCredentialsDataSource;
    }

    /**
     * Returns Object because this is the compiled form of a suspend function, giving back either
     * the Credentials or the suspension marker exactly as the data source returns it; the
     * continuation is handed on, so the data source resumes the caller directly.
     */
    @Override
    public Object refreshCredentials(String refreshToken, Continuation<? super Credentials> continuation) {
        return this.dataSource.refreshCredentials(refreshToken, continuation);
    }

    @Override
    public Object loadCredentials(String code, String redirectUri, String codeVerifier, Continuation<? super Credentials> continuation) {
        return this.dataSource.loadCredentials(code, redirectUri, codeVerifier, continuation);
    }
}
