package requests.mapper

import api.error.ParseException
import app.requests.CurrentContext
import app.requests.RequestStatus
import app.requests.RequestUser
import app.requests.RequestsList
import app.requests.ServiceRequest
import ru.s7.btoaintouch.shared.requests.data.dto.DetailRequestResponse
import ru.s7.btoaintouch.shared.requests.data.dto.RequestCurrentContextResponse
import ru.s7.btoaintouch.shared.requests.data.dto.RequestsListResponse

object ResponseMapper {

    /**
     * Null requests give an empty list and a null totalCount gives 0. One unmappable item makes
     * the whole list throw ParseException.
     */
    fun toRequestsList(response: RequestsListResponse): RequestsList =
        RequestsList(response.requests.orEmpty().map(::toServiceRequest), response.totalCount ?: 0)

    /**
     * A request without its ids, date, module or type (or with values this app does not know)
     * cannot be shown, so it fails as a ParseException; a missing status counts as None.
     */
    fun toServiceRequest(response: DetailRequestResponse): ServiceRequest = ServiceRequest(
        response.correlationId ?: throw ParseException(),
        response.requestId ?: throw ParseException(),
        response.createdAt ?: throw ParseException(),
        response.currentStatus ?: RequestStatus.None,
        response.moduleType ?: throw ParseException(),
        response.requestType ?: throw ParseException(),
        response.comment
    )

    /**
     * A missing user or a missing isCashier flag means the user is not a cashier.
     */
    fun toCurrentContext(response: RequestCurrentContextResponse): CurrentContext =
        CurrentContext(RequestUser(response.user?.isCashier ?: false))
}
