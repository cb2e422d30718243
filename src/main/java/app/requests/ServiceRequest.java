/*
 * Immutable record of one service request: two ids, creation time as text, status, module, type
 * and an optional comment, compared and hashed field by field. The constructor rejects null for
 * every field except comment, so only comment needs null handling in equals, hashCode and
 * toString. Being Serializable, it can be passed or stored whole.
 */
package app.requests;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceRequest implements Serializable {

  private final String correlationId;
  private final String requestId;
  /**
   * Kept as raw text; nothing here parses or validates it, and equality compares the exact string.
   */
  private final String createdAt;
  private final RequestStatus currentStatus;
  private final ModuleType moduleType;
  private final RequestType requestType;
  private final String comment;

  public ServiceRequest(String correlationId, String requestId, String createdAt,
      RequestStatus currentStatus, ModuleType moduleType, RequestType requestType, String comment) {
    Intrinsics.checkNotNullParameter(correlationId, "correlationId");
    Intrinsics.checkNotNullParameter(requestId, "requestId");
    Intrinsics.checkNotNullParameter(createdAt, "createdAt");
    Intrinsics.checkNotNullParameter(currentStatus, "currentStatus");
    Intrinsics.checkNotNullParameter(moduleType, "moduleType");
    Intrinsics.checkNotNullParameter(requestType, "requestType");
    this.correlationId = correlationId;
    this.requestId = requestId;
    this.createdAt = createdAt;
    this.currentStatus = currentStatus;
    this.moduleType = moduleType;
    this.requestType = requestType;
    this.comment = comment;
  }

  public final String getComment() {
    return comment;
  }

  public final String getCorrelationId() {
    return correlationId;
  }

  public final String getCreatedAt() {
    return createdAt;
  }

  public final RequestStatus getCurrentStatus() {
    return currentStatus;
  }

  public final ModuleType getModuleType() {
    return moduleType;
  }

  public final String getRequestId() {
    return requestId;
  }

  public final RequestType getRequestType() {
    return requestType;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ServiceRequest)) {
      return false;
    }
    ServiceRequest serviceRequest = (ServiceRequest) other;
    // Intrinsics.areEqual is a null-safe equals; among these fields only comment can actually be
    // null.
    if (!Intrinsics.areEqual(correlationId, serviceRequest.correlationId)) {
      return false;
    }
    if (!Intrinsics.areEqual(requestId, serviceRequest.requestId)) {
      return false;
    }
    if (!Intrinsics.areEqual(createdAt, serviceRequest.createdAt)) {
      return false;
    }
    // Enum constants are singletons, so identity comparison is enough.
    if (currentStatus != serviceRequest.currentStatus) {
      return false;
    }
    if (moduleType != serviceRequest.moduleType) {
      return false;
    }
    if (requestType != serviceRequest.requestType) {
      return false;
    }
    if (!Intrinsics.areEqual(comment, serviceRequest.comment)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    // Uses the usual 31-multiplier hash over all seven fields in declaration order, the same
    // fields equals compares.
    int result = correlationId.hashCode();
    result = 31 * result + requestId.hashCode();
    result = 31 * result + createdAt.hashCode();
    result = 31 * result + currentStatus.hashCode();
    result = 31 * result + moduleType.hashCode();
    result = 31 * result + requestType.hashCode();
    result = 31 * result + (comment == null ? 0 : comment.hashCode());
    return result;
  }

  public String toString() {
    // Output begins with Request( rather than the class name, so searches in logs should use that
    // prefix.
    return "Request(correlationId=" + correlationId + ", requestId=" + requestId + ", createdAt=" + createdAt + ", currentStatus=" + currentStatus + ", moduleType=" + moduleType + ", requestType=" + requestType + ", comment=" + comment + ")";
  }
}
