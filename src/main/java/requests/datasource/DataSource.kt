/*
 * Suspend loads of a request page, of one request by id and of the current context, each returning
 * app models rather than response DTOs.
 */
package requests.datasource

import app.requests.CurrentContext
import app.requests.RequestsList
import app.requests.ServiceRequest

interface DataSource {
    suspend fun loadRequests(start: Int?, end: Int?): RequestsList

    suspend fun loadDetailRequest(id: String): ServiceRequest

    suspend fun loadRequestCurrentContext(): CurrentContext
}
