/*
 * Maps a credentials response to Credentials through the factory, and throws ServerException when
 * the response is null instead of returning a value.
 */
package app.auth.credentials

import api.error.ServerException
import mapper.CredentialsFactory
import credentials.Credentials
import ru.s7.btoaintouch.shared.auth.data.dto.ApiCredentialsResponse

internal object CredentialsResponseMapper : (ApiCredentialsResponse?) -> Credentials {
    override fun invoke(apiCredentialsResponse: ApiCredentialsResponse?): Credentials =
        apiCredentialsResponse?.let { CredentialsFactory.fromResponse(it) } ?: throw ServerException()
}
