/*
 * Retrofit suspend endpoints for a page of service requests, one request's detail and the current
 * user context; Retrofit leaves a null start or end out of the query string.
 */
package requests.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.s7.btoaintouch.shared.requests.data.dto.DetailRequestResponse
import ru.s7.btoaintouch.shared.requests.data.dto.RequestCurrentContextResponse
import ru.s7.btoaintouch.shared.requests.data.dto.RequestsListResponse

interface RequestsApi {
    /**
     * Requests from start up to end (exclusive), newest first, with the total count.
     */
    @GET("requests/list")
    suspend fun getRequests(@Query("start") start: Int?, @Query("end") end: Int?): RequestsListResponse

    /**
     * Looks up one request by its id, which is sent as the id query parameter.
     */
    @GET("requests/detail")
    suspend fun getDetailRequest(@Query("id") id: String): DetailRequestResponse

    @GET("requests/context")
    suspend fun getCurrentContext(): RequestCurrentContextResponse
}
