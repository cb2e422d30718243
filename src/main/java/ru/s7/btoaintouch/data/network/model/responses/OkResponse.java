/*
 * Declares an empty class with no state or behavior, so instances carry nothing but their type.
 */
package ru.s7.btoaintouch.data.network.model.responses;

public final class OkResponse {
}
