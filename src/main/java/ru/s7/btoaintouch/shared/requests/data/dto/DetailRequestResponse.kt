package ru.s7.btoaintouch.shared.requests.data.dto

import app.requests.ModuleType
import app.requests.RequestStatus
import app.requests.RequestType

/**
 * A service request as the API sends it; createdAt is "yyyy-MM-ddTHH:mm:ss", comment is HTML.
 */
class DetailRequestResponse(
    val correlationId: String?,
    val requestId: String?,
    val createdAt: String?,
    val currentStatus: RequestStatus?,
    val moduleType: ModuleType?,
    val requestType: RequestType?,
    val comment: String?
)
