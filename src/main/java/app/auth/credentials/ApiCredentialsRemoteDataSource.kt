/*
 * Contract for fetching credentials remotely, either from a refresh token or from a code, redirect
 * URI and code verifier.
 */
package app.auth.credentials

import credentials.Credentials

/**
 * Remote source of API credentials.
 */
interface ApiCredentialsRemoteDataSource {
    suspend fun refreshCredentials(refreshToken: String): Credentials

    suspend fun loadCredentials(code: String, redirectUri: String, codeVerifier: String): Credentials
}
