/*
 * Runs a suspend call and passes any throwable from it through the error handler, then unwraps and
 * maps the body; errors raised while unwrapping or mapping are not converted.
 */
package apiresult

import caller.ApiCaller
import errors.ErrorHandler

class ApiCallerImpl(private val errorHandler: ErrorHandler) : ApiCaller {

    override suspend fun <T, R> call(unwrapper: (T?) -> T, objectMapper: (T?) -> R, block: suspend () -> T?): R {
        val body = try {
            block()
        } catch (e: Throwable) {
            throw errorHandler.convert(e)
        }
        return objectMapper(unwrapper(body))
    }
}
