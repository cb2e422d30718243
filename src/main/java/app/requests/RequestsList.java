/*
 * Pairs a list of service requests with a separate total count; equality, hash and text form all
 * use both fields.
 */
package app.requests;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RequestsList {

  private final List<ServiceRequest> requests;
  /**
   * Stored as given and never checked against requests.size(), so it may differ from the list
   * length.
   */
  private final int totalCount;

  public RequestsList(List<ServiceRequest> requests, int totalCount) {
    Intrinsics.checkNotNullParameter(requests, "requests");
    this.requests = requests;
    this.totalCount = totalCount;
  }

  public final List<ServiceRequest> getRequests() {
    return requests;
  }

  public final int getTotalCount() {
    return totalCount;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof RequestsList)) {
      return false;
    }
    RequestsList requestsList = (RequestsList) other;
    if (!Intrinsics.areEqual(requests, requestsList.requests)) {
      return false;
    }
    if (totalCount != requestsList.totalCount) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    // Combines the list hash with the count; for example, an empty list (hash 1) with count 3
    // gives 1*31+3 = 34.
    return (requests.hashCode() * 31) + totalCount;
  }

  public String toString() {
    return "RequestsList(requests=" + requests + ", totalCount=" + totalCount + ")";
  }
}
