/*
 * Builds a paged stream of service requests from the repository. Each getState call makes a new
 * paging source over a RequestsSource and wraps it in a Pager. It returns the pager's flow
 * together with that same source's state flow in a PagingResult.
 */
package app.notifications;

import app.paging.PagingResult;
import app.requests.RequestsRepository;
import app.requests.ServiceRequest;
import app.requests2.RequestsListPagingSource;
import app.requestsource.RequestsSource;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.Flow;

import ui.state.StateProvider;

public final class RequestsPagingProvider implements StateProvider {

    /**
     * An empty companion; no members are reached through it.
     */
    public static final Companion Companion = new Companion(null);

    private final RequestsRepository repository;

    public RequestsPagingProvider(RequestsRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public PagingResult getState() {
        // Because a fresh source is made per call, each result's state flow belongs to the source
        // its own pager reads.
        final RequestsListPagingSource pagingSource = new RequestsListPagingSource(new RequestsSource(repository));
        // Pages of 20 without placeholders.
        final Flow flow = new Pager(new PagingConfig(20, 20, false), null, new PagerProvider(pagingSource)).getFlow();
        return new PagingResult(flow, pagingSource.getStateFlow());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static final class PagerProvider extends Lambda<PagingSource<Integer, ServiceRequest>> implements Function0<PagingSource<Integer, ServiceRequest>> {
        final RequestsListPagingSource pagingSource;

        PagerProvider(RequestsListPagingSource pagingSource) {
            super(0);
            this.pagingSource = pagingSource;
        }

        @Override
        public final PagingSource<Integer, ServiceRequest> invoke() {
            // Hands the Pager the source captured at construction, the one whose state flow
            // getState returned.
            return pagingSource;
        }
    }
}
