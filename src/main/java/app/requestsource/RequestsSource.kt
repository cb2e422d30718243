package app.requestsource

import app.requests.RequestsList
import app.requests.RequestsRepository

/**
 * Loads one page of requests: limit items starting at offset.
 */
class RequestsSource(private val repository: RequestsRepository) {
    // The API's end is exclusive, so it is the offset of the first item not loaded.
    suspend operator fun invoke(offset: Int, limit: Int): RequestsList =
        repository.getRequests(offset, offset + limit)
}
