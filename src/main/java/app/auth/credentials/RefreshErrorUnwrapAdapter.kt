/*
 * Unwraps a raw body as ApiCredentialsResponse like ErrorUnwrapAdapter, as a separate type used by
 * the refresh call.
 */
package app.auth.credentials

import app.response.ObjectUnwrapper
import ru.s7.btoaintouch.shared.auth.data.dto.ApiCredentialsResponse

internal class RefreshErrorUnwrapAdapter(private val errorChecker: ObjectUnwrapper) :
    (Any?) -> ApiCredentialsResponse {
    override fun invoke(body: Any?): ApiCredentialsResponse =
        errorChecker.unwrap<ApiCredentialsResponse>(body)
}
