/*
 * Adapts ObjectUnwrapper to a function the API caller accepts, unwrapping a raw body as
 * ApiCredentialsResponse.
 */
package app.auth.credentials

import app.response.ObjectUnwrapper
import ru.s7.btoaintouch.shared.auth.data.dto.ApiCredentialsResponse

internal class ErrorUnwrapAdapter(private val errorChecker: ObjectUnwrapper) :
    (Any?) -> ApiCredentialsResponse {
    override fun invoke(body: Any?): ApiCredentialsResponse =
        errorChecker.unwrap<ApiCredentialsResponse>(body)
}
