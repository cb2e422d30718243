/*
 * Generic envelope holding a list of ServerData payloads beside an error code and a message, all
 * nullable and fixed at construction. Unlike DetailResponse, the error code here is an Integer.
 */
package ru.s7.btoaintouch.data.network.model.responses;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class ListResponse<ServerData> {
    private final List<ServerData> data;
    private final Integer errorCode;
    private final String errorMessage;

    public ListResponse() {
        this(null, null, null, 7, null);
    }

    public ListResponse(List<? extends ServerData> data, Integer errorCode, String errorMessage) {
        // The list is kept by reference, not copied. The cast from List<? extends ServerData> only
        // changes the static type for reading.
        this.data = (List<ServerData>) data;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public ListResponse(List data, Integer errorCode, String errorMessage, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 null data, errorCode and errorMessage respectively. Mask 7 from the
        // no-argument constructor nulls all three.
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : errorCode, (mask & 4) != 0 ? null : errorMessage);
    }

    public final List<ServerData> getData() {
        return this.data;
    }

    public final Integer getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
