package app.auth.credentials

import errors.ErrorChecker
import ru.s7.btoaintouch.shared.auth.data.dto.ApiCredentialsResponse

/**
 * Unwraps a raw response body into the credentials DTO through the error checker.
 */
internal class ErrorUnwrapAdapter(private val errorChecker: ErrorChecker) :
    (Any?) -> ApiCredentialsResponse {
    override fun invoke(body: Any?): ApiCredentialsResponse =
        errorChecker.checkForErrorAndUnwrapData<ApiCredentialsResponse>(body)
}
