/*
 * Exchanges a refresh token for new credentials and saves them before returning them. If
 * refreshing throws, nothing is saved and the exception reaches the caller.
 */
package veldafen

import app.auth.CredentialsLoader
import app.auth.CredentialsSaver
import credentials.Credentials

class RefreshAndSaveApiCredentialsScenario(
    private val refreshCredentialsUseCase: CredentialsLoader,
    private val saveApiCredentialsUseCase: CredentialsSaver
) {

    suspend operator fun invoke(refreshToken: String): Credentials {
        val credentials = refreshCredentialsUseCase.refreshCredentials(refreshToken)
        saveApiCredentialsUseCase.saveCredentials(credentials)
        return credentials
    }
}
