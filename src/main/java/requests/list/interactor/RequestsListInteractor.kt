package requests.list.interactor

import app.paging.PagingResult
import ui.state.StateProvider

/**
 * Starts a new paged load of the request list.
 */
class RequestsListInteractor(private val stateProvider: StateProvider) {
    /**
     * Reads stateProvider.state on every call; nothing is kept here.
     */
    fun execute(): PagingResult = stateProvider.state
}
