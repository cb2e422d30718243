/*
 * Shows a paged list of service requests and opens request details on demand. A refresh trigger
 * flow rebuilds the pager, and each new pager's load states are collected to drive the loading,
 * total-count and error flows. List loading and detail opening each have their own flag, and the
 * two are combined into one loading flow. Navigation events and mapped errors share one conflated
 * channel. If a request id is passed in, its detail starts loading as soon as the view model is
 * built.
 */
package requests.list.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import logging.ErrorLogger
import app.error.ErrorMapping
import app.requests.ServiceRequest
import app.ui.extensions.closeScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import app.di2.KoinComponent
import requests.list.interactor.RequestsListInteractor
import requests.list.presentation.OpenRequestEvent
import app.paging.ListLoadingState
import requests.datasource.RequestsDataSource
import requestdetail.RequestDetailScreen
import navigation.screen.NavigationEvent

class RequestsListViewModel(
    requestId: String?,
    private val getRequestsPagingUseCase: RequestsListInteractor,
    private val errorMapping: ErrorMapping,
    private val loadRequestDetailUseCase: RequestsDataSource,
) : ViewModel(), RequestsListContract, KoinComponent {

    /**
     * Collector of the current pager's load states; replaced each time a pager is created.
     */
    private var job: Job? = null

    // set to true to (re)create the pager.
    private val refreshTrigger = MutableStateFlow(true)

    /**
     * Conflated, so only the newest unread event is kept and trySend never suspends; a later error
     * can replace an unread navigation event.
     */
    private val events = Channel<NavigationEvent>(Channel.CONFLATED)

    @OptIn(ExperimentalCoroutinesApi::class)
    private val pagerFlow = refreshTrigger.filter { it }.onEach {
        isListLoading.value = true
        // A state flow does not re-emit an equal value, so resetting to false lets the next
        // refresh set true and emit again.
        refreshTrigger.value = false
    }.flatMapLatest {
        // flatMapLatest cancels the previous pager's data flow when a new trigger arrives.
        createPager()
    }.flowOn(Dispatchers.IO).retryWhen { cause, _ ->
        // Reported, then the trigger is observed again, so a later refresh still builds a pager.
        onListError(cause)
        // Always retries; resubscribing sees the trigger already false, so no new pager is built
        // until refresh sets it to true.
        true
    }.cachedIn(viewModelScope)

    private val isListLoading = MutableStateFlow(false)
    private val isOpeningRequest = MutableStateFlow(false)
    /**
     * True while either the list is loading or a detail is being opened.
     */
    private val isLoading = combine(isListLoading, isOpeningRequest) { isListLoading, isOpeningRequest ->
        isListLoading || isOpeningRequest
    }

    private val showError = MutableStateFlow(false)
    private val totalCount = MutableStateFlow(0)

    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onOpenError(throwable)
    }

    init {
        if (requestId != null) {
            openRequest(requestId)
        }
    }

    private fun onOpenError(error: Throwable) {
        isOpeningRequest.value = false
        // Clears the opening flag so a failed detail load does not leave the combined loading flow
        // stuck at true.
        reportError(error)
    }

    private fun onListError(error: Throwable) {
        isListLoading.value = false
        reportError(error)
        showError.value = true
    }

    private fun createPager(): Flow<PagingData<ServiceRequest>> {
        val pager = getRequestsPagingUseCase.execute()
        // The load-state observer starts before the data flow is returned, so the pager's first
        // load states can reach the loading, count and error flows.
        startListLoadingObservation(pager.listLoadingStateFlow)
        return pager.pagingDataFlow
    }

    private fun onListLoadingStateChanged(state: ListLoadingState) {
        when (state) {
            is ListLoadingState.Loading -> {
                isListLoading.value = true
            }
            is ListLoadingState.Success -> {
                isListLoading.value = false
                totalCount.value = state.itemCount
                // A successful but empty load still shows the error view.
                showError.value = state.isEmpty
            }
            is ListLoadingState.Error -> {
                onListError(state.throwable)
            }
            else -> {}
        }
    }

    private fun openRequest(requestId: String) {
        // Any exception from loadDetailRequest reaches the handler, which clears the opening flag
        // and reports the error.
        viewModelScope.launch(coroutineExceptionHandler) {
            isOpeningRequest.value = true
            loadRequestDetailUseCase.loadDetailRequest(requestId).also { request ->
                isOpeningRequest.value = false
                events.trySend(OpenRequestEvent(RequestDetailScreen(request)))
            }
        }
    }

    private fun startListLoadingObservation(flow: Flow<ListLoadingState>) {
        // Cancels the observer of the previous pager so that stale load states cannot overwrite
        // the loading, total count and error fields.
        job?.cancel()
        job = viewModelScope.launch {
            flow.collect(::onListLoadingStateChanged)
        }
    }

    override fun refresh() {
        // Ignored while the list is loading, so repeated calls during a load do not rebuild the
        // pager.
        if (!isListLoading.value) {
            refreshTrigger.value = true
        }
    }

    override fun observeIsLoading() = isLoading

    override fun observePagerFlow() = pagerFlow

    override fun getEvents() = events

    override fun getShowError() = showError

    override fun getTotalCount() = totalCount

    override fun onItemClick(request: ServiceRequest) {
        viewModelScope.launch(coroutineExceptionHandler) {
            isOpeningRequest.value = true
            // The request's correlationId is the id passed to the detail load.
            loadRequestDetailUseCase.loadDetailRequest(request.correlationId).also { request ->
                isOpeningRequest.value = false
                events.trySend(OpenRequestEvent(RequestDetailScreen(request)))
            }
        }
    }

    override fun onCleared() {
        closeScope("REQUESTS_LIST_SCOPE_ID")
        super.onCleared()
    }

    private fun reportError(error: Throwable) {
        ErrorLogger.log(error)
        // Errors use the same channel as navigation events, after being logged.
        events.trySend(errorMapping.mapError(error))
    }
}
