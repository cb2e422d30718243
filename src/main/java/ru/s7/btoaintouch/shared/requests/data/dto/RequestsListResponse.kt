/*
 * One list of requests plus a total count; both are nullable.
 */
package ru.s7.btoaintouch.shared.requests.data.dto

class RequestsListResponse(val requests: List<DetailRequestResponse>?, val totalCount: Int?)
