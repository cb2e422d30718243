package caller

/**
 * Runs an API call and turns its body into a result: unwrapper checks and unwraps the body,
 * objectMapper maps the unwrapped value. Call failures come out as the app's API exceptions.
 */
interface ApiCaller {
    /**
     * block may return null; unwrapper decides whether that is accepted or an error.
     */
    suspend fun <T, R> call(unwrapper: (T?) -> T, objectMapper: (T?) -> R, block: suspend () -> T?): R
}
