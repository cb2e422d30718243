package app.auth.credentials

import auth.api.AuthApi
import domain.Credentials
import network.ApiCaller
import errors.ErrorChecker

/**
 * Remote data source that loads and refreshes credentials through the API caller.
 */
class ApiCredentialsDataSource(
    private val credentialsApi: AuthApi,
    private val apiCaller: ApiCaller
) : CallerContract {

    /**
     * The refresh token is passed to the response mapper too, so the resulting credentials are
     * built with the token that was sent.
     */
    override suspend fun refreshCredentials(refreshToken: String): Credentials =
        apiCaller.call(
            RefreshErrorUnwrapAdapter(ErrorChecker()),
            KeyedCredentialsResponseMapper(refreshToken)
        ) {
            credentialsApi.refreshCredentials(refreshToken = refreshToken)
        }

    /**
     * Login uses the plain mapper, which builds credentials only from the response body.
     */
    override suspend fun loadCredentials(
        phoneOrEmail: String,
        sms: String,
        appleJwt: String
    ): Credentials =
        apiCaller.call(
            ErrorUnwrapAdapter(ErrorChecker()),
            CredentialsResponseMapper
        ) {
            credentialsApi.loadCredentials(phoneOrEmail = phoneOrEmail, sms = sms, appleJwt = appleJwt)
        }

}
