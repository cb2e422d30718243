package app.requests

interface RequestsRepository {
    /**
     * Requests from start up to end (exclusive).
     */
    suspend fun getRequests(start: Int?, end: Int?): RequestsList

    suspend fun getRequest(id: String): ServiceRequest

    /**
     * The summary carries the signed-in user's context.
     */
    suspend fun getSummary(): CurrentContext
}
