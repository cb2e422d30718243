/*
 * Fetches credentials from the auth API via the API caller, passing each request as a lambda
 * together with an adapter that unwraps the raw body and a mapper to Credentials.
 */
package app.auth.credentials

import auth.api.AuthApi
import credentials.Credentials
import caller.ApiCaller
import app.response.ObjectUnwrapper

/**
 * Remote data source that loads and refreshes credentials through the API caller.
 */
class ApiCredentialsDataSource(
    private val credentialsApi: AuthApi,
    private val apiCaller: ApiCaller
) : ApiCredentialsRemoteDataSource {

    /**
     * The refresh token also goes to the keyed mapper, which uses it as the key when building the
     * result.
     */
    override suspend fun refreshCredentials(refreshToken: String): Credentials =
        apiCaller.call(
            RefreshErrorUnwrapAdapter(ObjectUnwrapper()),
            KeyedCredentialsResponseMapper(refreshToken)
        ) {
            credentialsApi.refreshCredentials(refreshToken = refreshToken)
        }

    override suspend fun loadCredentials(
        code: String,
        redirectUri: String,
        codeVerifier: String
    ): Credentials =
        apiCaller.call(
            ErrorUnwrapAdapter(ObjectUnwrapper()),
            CredentialsResponseMapper
        ) {
            credentialsApi.loadCredentials(code = code, redirectUri = redirectUri, codeVerifier = codeVerifier)
        }

}
