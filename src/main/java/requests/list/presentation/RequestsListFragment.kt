/*
 * Shows a paged, swipe-refreshable list of requests for the screen's requestId, with a count title
 * above it and an empty-state header in its place when the view model reports an error. The view
 * model owns all state, and the fragment binds its flows to views once onViewCreated wires up the
 * list, the refresh gesture and the observers. A ConcatAdapter stacks the title adapter over the
 * paging list adapter, and both are reached by position. Navigation events from the view model go
 * to the injected navigator.
 */
package requests.list.presentation

import android.os.Bundle
import android.view.View
import androidext.getKoin
import androidext.inject
import androidext.viewModel
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import ru.s7.btoaintouch.R
import ru.s7.btoaintouch.databinding.FragmentRequestsListBinding
import navigation.NavigatorInterface
import navigation.screen.NavigationEvent
import app.viewmodel.ViewModelDelegatesKt
import actions.Action
import requests.list.presentation.TitleProvider
import app.ui.extensions.repeatOnStarted
import by.kirich1409.viewbindingdelegate.viewBinding
import app.arguments.ArgumentsKt
import kotlinx.coroutines.flow.receiveAsFlow
import requests.list.presentation.adapter.RequestsListAdapter
import requests.list.presentation.adapter.RequestsTitleAdapter
import requests.list.viewmodel.RequestsListContract
import requests.list.viewmodel.RequestsListViewModel

class RequestsListFragment : Fragment(R.layout.fragment_requests_list) {

    private val binding by viewBinding(FragmentRequestsListBinding::bind)
    private val screen: RequestsListScreen? by ViewModelDelegatesKt.viewModelLazy(this)

    /**
     * The screen's requestId is passed to the view model as a parameter, and null is passed when
     * no screen is available.
     */
    private val viewModel: RequestsListContract by viewModel<RequestsListViewModel> {
        ArgumentsKt.of(screen?.requestId)
    }

    /**
     * The Koin scope is created when the fragment is constructed, before onViewCreated runs.
     */
    init {
        getKoin().createScope("REQUESTS_LIST_SCOPE_ID")
    }

    /**
     * The order of this list matters: initList casts index 1 to the list adapter and
     * onTotalCountReceived casts index 0 to the title adapter.
     */
    private val adapter: ConcatAdapter by lazy {
        val adapters = listOf(
            RequestsTitleAdapter(),
            RequestsListAdapter(
                onClickListener = { viewModel.onItemClick(it) },
                headerTextResolver = inject<TitleProvider>().value
            )
        )
        ConcatAdapter(adapters)
    }

    private val navigator: NavigatorInterface by inject("ALLIGATOR_NAVIGATOR")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
        initRefresh()
        initObservers()
    }

    private fun initList() {
        binding.requestsList.adapter = adapter
        repeatOnStarted {
            viewModel.observePagerFlow()
                .collect { (adapter.adapters[1] as RequestsListAdapter).submitData(it) }
        }
    }

    private fun initObservers() {
        repeatOnStarted {
            viewModel.observeIsLoading()
                .collect {
                    // The indicator is written only when its state changes, so a repeated value
                    // leaves it as it is.
                    if (binding.refreshLayout.isRefreshing != it) {
                        binding.refreshLayout.isRefreshing = it
                    }
                }
        }
        repeatOnStarted {
            viewModel.showError
                .collect { onEmptyScreenChanged(it) }
        }
        repeatOnStarted {
            viewModel.events.receiveAsFlow()
                .collect { onActionReceived(it) }
        }
        repeatOnStarted {
            viewModel.totalCount
                .collect { onTotalCountReceived(it) }
        }
    }

    private fun initRefresh() {
        binding.refreshLayout.setOnRefreshListener { refreshRequests() }
    }

    private fun refreshRequests() {
        // A swipe refresh makes the view model build a new pager, reloading from the first page.
        viewModel.refresh()
    }

    /**
     * Only NavigationEvent actions are handled; any other Action is ignored.
     */
    private fun onActionReceived(action: Action) {
        if (action is NavigationEvent) {
            navigator.navigate(action)
        }
    }

    /**
     * The icon and texts are always the same, so in effect each emission only swaps visibility:
     * true shows the header and hides the list.
     */
    private fun onEmptyScreenChanged(show: Boolean) {
        binding.requestsList.isVisible = !show
        with(binding.header) {
            root.isVisible = show
            iconImage.setImageResource(R.drawable.ic_announcement_24)
            subtitleText.setText(R.string.requests_list_no_requests)
            titleText.setText(R.string.requests_list_no_requests_title)
        }
    }

    /**
     * The count is wrapped in a one-element list, so 12 becomes listOf(12) and replaces whatever
     * the title adapter held.
     */
    private fun onTotalCountReceived(count: Int) {
        with(adapter.adapters[0] as RequestsTitleAdapter) {
            submitList(listOf(count))
        }
    }
}
