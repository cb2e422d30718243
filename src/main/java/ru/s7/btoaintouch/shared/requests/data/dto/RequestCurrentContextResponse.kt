/*
 * Current-context reply: an optional user with a nullable cashier flag.
 */
package ru.s7.btoaintouch.shared.requests.data.dto

class RequestCurrentContextResponse(val user: RequestUserResponse?)

class RequestUserResponse(val isCashier: Boolean?)
