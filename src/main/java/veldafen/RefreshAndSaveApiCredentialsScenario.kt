package veldafen

import app.auth.CredentialsLoader
import app.auth.CredentialsSaver
import credentials.Credentials

class RefreshAndSaveApiCredentialsScenario(
    private val refreshCredentialsUseCase: CredentialsLoader,
    private val saveApiCredentialsUseCase: CredentialsSaver
) {

    /**
     * Credentials are saved before being returned, so a failure while saving propagates and the
     * caller never receives them.
     */
    suspend operator fun invoke(otp: String): Credentials {
        val credentials = refreshCredentialsUseCase.loadCredentials(otp)
        saveApiCredentialsUseCase.saveCredentials(credentials)
        return credentials
    }
}
