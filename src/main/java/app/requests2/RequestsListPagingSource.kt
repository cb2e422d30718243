package app.requests2

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.requests.ServiceRequest
import app.requestsource.RequestsSource
import app.paging.ListLoadingState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Offset-based paging: keys are item offsets starting at 0, and each load also publishes a
 * ListLoadingState through stateFlow.
 */
class RequestsListPagingSource(
    private val loadRequestsListUseCase: RequestsSource,
) : PagingSource<Int, ServiceRequest>() {

    private val mutableStateFlow = MutableStateFlow<ListLoadingState>(ListLoadingState.NotLoading.INSTANCE)
    val stateFlow: MutableStateFlow<ListLoadingState> get() = mutableStateFlow

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ServiceRequest> {
        mutableStateFlow.value = ListLoadingState.Loading.INSTANCE
        // A null key means the first load, so it starts at offset 0.
        val cursor = params.key ?: 0
        val limit = params.loadSize
        return try {
            val result = loadRequestsListUseCase(cursor, limit)
            // The previous page starts one load size earlier (not before 0); null only at offset 0.
            val prevKey = if (cursor > 0) maxOf(0, cursor - limit) else null
            // Paging ends once offset plus load size reaches the total, e.g. total 45, offset 40,
            // limit 20 gives 60 >= 45, so there is no next key.
            val nextKey = if (result.totalCount <= cursor.plus(limit)) null else (cursor.plus(limit))
            // The first flag is true only when the server reports zero items in total.
            mutableStateFlow.value = ListLoadingState.Success(result.totalCount == 0, result.totalCount)
            LoadResult.Page(
                data = result.requests,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Throwable) {
            // Cancellation goes on up; any other failure is published through stateFlow and
            // returned as an error, which paging can retry.
            if (e is CancellationException) throw e
            mutableStateFlow.value = ListLoadingState.Error(e)
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ServiceRequest>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // Refreshing resumes from the anchor page's previous key, or its next key when it has
        // none.
        return anchorPage?.prevKey ?: state.closestPageToPosition(anchorPosition)?.nextKey
    }
}
