/*
 * Fetches the request list, one request's detail and the current request context through
 * RequestsApi, each via ApiCaller.call with ObjectUnwrapper's unwrap and a lambda that maps the
 * DTO through ResponseMapper. The API call itself is handed to ApiCaller as the last lambda rather
 * than invoked here.
 */
package requests.datasource

import caller.ApiCaller
import api.error.ServerException
import app.requests.CurrentContext
import app.requests.RequestsList
import app.requests.ServiceRequest
import app.response.ObjectUnwrapper
import requests.api.RequestsApi
import requests.mapper.ResponseMapper
import ru.s7.btoaintouch.shared.requests.data.dto.DetailRequestResponse
import ru.s7.btoaintouch.shared.requests.data.dto.RequestCurrentContextResponse

class RequestsDataSource(
    private val requestsApi: RequestsApi,
    private val apiCaller: ApiCaller
) : DataSource {
    /**
     * Both bounds are forwarded unchanged to getRequests, so a null bound passes straight through
     * to the API.
     */
    override suspend fun loadRequests(start: Int?, end: Int?): RequestsList {
        return apiCaller
            .call(ObjectUnwrapper()::unwrap, {
                // A null unwrapped body throws ServerException instead of yielding an empty list,
                // and the other two mappers keep the same rule.
                it?.let { ResponseMapper.toRequestsList(it) } ?: throw ServerException()
            }, {
                requestsApi.getRequests(start, end)
            })
    }

    override suspend fun loadDetailRequest(id: String): ServiceRequest {
        return apiCaller.call(
            unwrapper = ObjectUnwrapper()::unwrap,
            objectMapper = { response: DetailRequestResponse? ->
                response?.let { ResponseMapper.toServiceRequest(it) } ?: throw ServerException()
            }) {
            requestsApi.getDetailRequest(id = id)
        }
    }

    override suspend fun loadRequestCurrentContext(): CurrentContext {
        return apiCaller.call(
            unwrapper = ObjectUnwrapper()::unwrap,
            objectMapper = { response: RequestCurrentContextResponse? ->
                response?.let { ResponseMapper.toCurrentContext(it) } ?: throw ServerException()
            }) {
            requestsApi.getCurrentContext()
        }
    }
}
