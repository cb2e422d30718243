/*
 * Pairs a flow of paged ServiceRequest data with a flow of ListLoadingState updates, so both
 * streams of one paged list travel together. Equality and hashing combine both flows, and the text
 * form labels itself RequestsListPagingResult.
 */
package app.paging;

import androidx.paging.PagingData;
import app.requests.ServiceRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class PagingResult {
  private final Flow<PagingData<ServiceRequest>> pagingDataFlow;
  private final Flow<ListLoadingState> listLoadingStateFlow;

  public final Flow<ListLoadingState> getListLoadingStateFlow() {
    return this.listLoadingStateFlow;
  }

  public PagingResult(Flow<PagingData<ServiceRequest>> pagingDataFlow, Flow<? extends ListLoadingState> listLoadingStateFlow) {
    super();
    Intrinsics.checkNotNullParameter(pagingDataFlow, "pagingDataFlow");
    Intrinsics.checkNotNullParameter(listLoadingStateFlow, "listLoadingStateFlow");
    this.pagingDataFlow = pagingDataFlow;
    // Accepts a flow of any ListLoadingState subtype; the unchecked cast changes only the static
    // type, and the same flow object is stored.
    this.listLoadingStateFlow = (Flow<ListLoadingState>) listLoadingStateFlow;
  }

  public final Flow<PagingData<ServiceRequest>> getPagingDataFlow() {
    return this.pagingDataFlow;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof PagingResult)) {
      return false;
    } else {
      PagingResult otherResult = (PagingResult)other;
      // Both flows must be equal by their own equals for the results to match; the constructor
      // rejects nulls, so the null case of areEqual never arises.
      if (!Intrinsics.areEqual(this.pagingDataFlow, otherResult.pagingDataFlow)) {
        return false;
      } else {
        if (!Intrinsics.areEqual(this.listLoadingStateFlow, otherResult.listLoadingStateFlow)) {
          return false;
        }

        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    // Combines both hashes with the multiplier 31: flow hashes 2 and 5 give 2 * 31 + 5 = 67, and
    // larger values wrap around in int arithmetic.
    return this.pagingDataFlow.hashCode() * 31 + this.listLoadingStateFlow.hashCode();
  }

  @Override
  public String toString() {
    return "RequestsListPagingResult(pagingDataFlow=" + this.pagingDataFlow + ", listLoadingStateFlow=" + this.listLoadingStateFlow + ")";
  }
}
