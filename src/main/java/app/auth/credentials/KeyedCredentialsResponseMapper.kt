/*
 * Maps a refresh response to Credentials with the factory's refresh path, passing along the key
 * given at construction; a null response throws ServerException.
 */
package app.auth.credentials

import api.error.ServerException
import mapper.CredentialsFactory
import credentials.Credentials
import ru.s7.btoaintouch.shared.auth.data.dto.ApiCredentialsResponse

internal class KeyedCredentialsResponseMapper(private val key: String) :
    (ApiCredentialsResponse?) -> Credentials {
    override fun invoke(apiCredentialsResponse: ApiCredentialsResponse?): Credentials =
        apiCredentialsResponse?.let { CredentialsFactory.fromRefreshResponse(it, key) }
            ?: throw ServerException()
}
