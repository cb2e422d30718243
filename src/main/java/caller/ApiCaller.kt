package caller

/**
 * Runs an API call and turns its body into a result: stringMapper checks and unwraps the body,
 * objectMapper maps the unwrapped value. Call failures come out as the app's API exceptions.
 */
interface ApiCaller {
    suspend fun <T, R> call(stringMapper: (T?) -> T, objectMapper: (T?) -> R, block: suspend () -> T?): R
}
