package app.auth.credentials

import errors.ErrorChecker
import ru.s7.btoaintouch.shared.auth.data.dto.ApiCredentialsResponse

/**
 * Same unwrap as the login adapter, kept as its own type for the refresh call.
 */
internal class RefreshErrorUnwrapAdapter(private val errorChecker: ErrorChecker) :
    (Any?) -> ApiCredentialsResponse {
    override fun invoke(body: Any?): ApiCredentialsResponse =
        errorChecker.checkForErrorAndUnwrapData<ApiCredentialsResponse>(body)
}
