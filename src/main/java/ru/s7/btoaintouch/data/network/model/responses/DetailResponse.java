/*
 * Generic envelope holding one payload of type ServerData beside a string error code and an error
 * message. All three are nullable and set once.
 */
package ru.s7.btoaintouch.data.network.model.responses;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DetailResponse<ServerData> {
    private final ServerData data;
    private final String errorCode;
    private final String errorMessage;

    public DetailResponse() {
        // Mask 7 sets bits 1, 2 and 4, nulling all three fields.
        this(null, null, null, 7, null);
    }

    public DetailResponse(ServerData data, String errorCode, String errorMessage) {
        this.data = data;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * The cast to ServerData is not checked at run time because of type erasure. A mismatched
     * object therefore surfaces only where the result of getData is used as that type.
     */
    public DetailResponse(Object data, String errorCode, String errorMessage, int mask, DefaultConstructorMarker marker) {
        this((ServerData) ((mask & 1) != 0 ? null : data), (mask & 2) != 0 ? null : errorCode, (mask & 4) != 0 ? null : errorMessage);
    }

    public final ServerData getData() {
        return this.data;
    }

    public final String getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
