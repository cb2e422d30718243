/*
 * Shows a searchable, filterable list of articles with pull-to-refresh and an empty-state panel.
 * Every user action (refresh, filter tap, bookmark, search text, item click) is pushed as an
 * ArticlesListEvent into the view model's events stream, and renderState observes the view state's
 * fields to update the spinner, filter icon, empty panel and adapter. initViews assigns viewModel,
 * so it must run before any handler that sends an event. onViewReady wires the toolbar, swipe
 * refresh, list and default empty texts.
 */
package app.article.ui

import ru.s7.btoaintouch.R

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toolbar
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.viewmodel.ViewModelDelegatesKt
import app.article.Article
import app.toolbar.ToolbarController
import app.ui.extensions.makeGone
import app.ui.extensions.makeVisible
import app.ui.extensions.repeatOnStarted
import app.ui.extensions.throttleClicks
import com.jakewharton.rxbinding2.view.clicks
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import app.feed.ArticleClickListener
import navigation.BackPressHandler
import androidext.getKoin
import androidext.inject
import androidext.getViewModel
import app.arguments.ArgumentsKt
import app.model.marker.StringHolder
import ui.BaseFragment
import ui.SearchListener
import app.views.ArticlesListComponent

class ArticlesListFragment :  BaseFragment<ArticlesListComponent, ArticlesListViewState>(), ArticleClickListener, BackPressHandler, SearchListener {

    override fun getLayoutId(): Int = R.layout.fragment_articles_list

    @StringRes
    override fun getScreenTitleId(): Int? = R.string.navigation_articles

    /**
     * Its value, possibly null, becomes the view model's parameter in initViews.
     */
    private val screen: StringHolder? by ViewModelDelegatesKt.viewModelLazy(this)

    /**
     * The name qualifier picks which ToolbarController binding is injected.
     */
    private val searchToolbar: ToolbarController by inject("ARTICLES_LIST_NAME")

    private val articlesAdapter: ArticlesAdapter by inject()

    private var sharedElements = emptyList<Pair<View, String>>()

    override fun onResume() {
        super.onResume()
        // Rebinds every visible row when the screen returns, so rows reflect the adapter's current
        // data.
        articlesAdapter.notifyDataSetChanged()
    }

    override fun onViewReady() {
        super.onViewReady()
        setupSearchToolbar()
        setupSwipeRefresh()
        setupRecyclerView()
        bindEmptyState()
    }

    override fun initViews() {
        getKoin().createScope("ARTICLES_LIST_SCOPE")
        viewModel = getViewModel<ArticlesListViewModel> {
            // With no screen value the view model gets a null parameter.
            ArgumentsKt.of(screen?.value)
        }
        viewModel.observeLifecycle(lifecycle)
    }

    private fun bindEmptyState() {
        // Default empty-state content; a later emptyViewData emission in renderState overwrites
        // all three views.
        requireView().findViewById<ImageView>(R.id.emptyViewImage)!!.setImageResource(R.drawable.ic_hacker)
        requireView().findViewById<TextView>(R.id.emptyViewTitleText)!!.setText(getString(R.string.list_empty_view_title_text))
        requireView().findViewById<TextView>(R.id.emptyViewDescriptionText)!!.setText(getString(R.string.list_empty_view_description_text))
    }

    private fun setupRecyclerView() {
        // The list's own size does not depend on its contents, so item changes need no full layout
        // pass.
        requireView().findViewById<RecyclerView>(R.id.rv)!!.setHasFixedSize(true)
        val manager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv)!!.layoutManager = manager
        // The divider is only added when a context is attached; if the drawable cannot be loaded,
        // the decoration keeps its default divider.
        context?.let {
            val divider = DividerItemDecoration(it, RecyclerView.VERTICAL)
            ContextCompat.getDrawable(it, R.drawable.shape_divider)?.let { drawable -> divider.setDrawable(drawable) }
            requireView().findViewById<RecyclerView>(R.id.rv)!!.addItemDecoration(divider)
        }
        requireView().findViewById<RecyclerView>(R.id.rv)!!.adapter = articlesAdapter
        // Registers this fragment so bookmark and shared-element callbacks from rows come back
        // here.
        articlesAdapter.setArticleClickListener(this)
    }

    private fun setupSwipeRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!.setOnRefreshListener { onRefresh() }
    }

    /**
     * Pull-to-refresh sends RefreshEvent; the filter button sends FilterClickedEvent, which opens
     * the filters.
     */
    private fun onRefresh() {
        viewModel.events.onNext(ArticlesListEvent.RefreshEvent.INSTANCE)
    }

    private fun setupSearchToolbar() {
        with(searchToolbar) {
            observeLifecycle(lifecycle)
            // Passing this fragment lets the toolbar report typed text through
            // onSearchTextChanged.
            this.setup(this@ArticlesListFragment, requireView().findViewById<Toolbar>(R.id.toolbar)!!, getString(R.string.articles_search)
            )
        }

        val filterButton = requireView().findViewById<ImageButton>(R.id.imb_toolbar_filter)!!
        // Clicks are throttled so a rapid double tap sends only one FilterClickedEvent.
        filterButton.clicks().throttleClicks().subscribe { onFilterClick() }
    }

    private fun onFilterClick() {
        viewModel.events.onNext(ArticlesListEvent.FilterClickedEvent.INSTANCE)
    }

    override fun renderState(state: ArticlesListViewState) {
        // True starts the refresh spinner and false stops it, so the state also controls a spinner
        // the user started by pulling.
        observeWith(state.loading) {
            if (it) {
                showRefreshing()
            } else {
                hideRefreshing()
            }
        }
        observeWith(state.filtersEnabled) {
            if (it) {
                // The active icon marks that filters are applied; otherwise the plain filter icon
                // is shown.
                requireView().findViewById<ImageButton>(R.id.imb_toolbar_filter)!!.setImageResource(R.drawable.ic_filter_active)
            } else {
                requireView().findViewById<ImageButton>(R.id.imb_toolbar_filter)!!.setImageResource(R.drawable.ic_filter_enabled)
            }
        }
        observeWith(state.emptyViewVisible) { 
            // Exactly one of the empty panel and the list is visible; search is disabled while the
            // panel shows.
            if (it) {
                requireView().findViewById<ImageButton>(R.id.imb_toolbar_search)!!.setEnabled(false)
                requireView().findViewById<LinearLayout>(R.id.ll_empty)!!.makeVisible()
                requireView().findViewById<RecyclerView>(R.id.rv)!!.makeGone()
            } else {
                requireView().findViewById<ImageButton>(R.id.imb_toolbar_search)!!.setEnabled(true)
                requireView().findViewById<LinearLayout>(R.id.ll_empty)!!.makeGone()
                requireView().findViewById<RecyclerView>(R.id.rv)!!.makeVisible()
            }
        }
        observeWith(state.emptyViewData) {
            requireView().findViewById<ImageView>(R.id.emptyViewImage)!!.setImageResource(it.iconResId)
            requireView().findViewById<TextView>(R.id.emptyViewTitleText)!!.setText(getString(it.titleResId))
            requireView().findViewById<TextView>(R.id.emptyViewDescriptionText)!!.setText(getString(it.messageResId))
        }
        repeatOnStarted {
            // Null emissions are dropped, and collectLatest cancels a still-running submitData
            // when newer data arrives.
            state.articles.filterNotNull().collectLatest {
                articlesAdapter.submitData(it)
            }
        }
        // Only a true value forces a full rebind; false does nothing.
        observeWith(state.updateList) { if(it)articlesAdapter.notifyDataSetChanged() }
    }

    override fun onBookmarkClick(article: Article) {
        // The whole article, not just its id, goes to the view model.
        viewModel.events.onNext(ArticlesListEvent.BookmarkClickedEvent(article))
    }

    fun hideRefreshing() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!.setRefreshing(false)
    }

    override fun onSearchTextChanged(searchText: String) {
        viewModel.events.onNext(ArticlesListEvent.TextChangedEvent(searchText))
    }

    /**
     * An open search is handled first, then an active one, and only with neither does the activity
     * finish.
     */
    override fun onBackPressed() {
        when {
            // With typed text, the first back press only clears it; a second closes the expanded
            // search.
            searchToolbar.hasSearchText() -> searchToolbar.clearSearch()
            searchToolbar.isExpanded() -> searchToolbar.closeSearch()
            else -> activity?.supportFinishAfterTransition()
        }
    }

    // extras for transition

    override fun onSharedElementsReady(id: String, sharedElements: List<Pair<View, String>>) {
        // The pairs are kept on the fragment because the click event carries only the article id.
        this.sharedElements = sharedElements
        viewModel.events.onNext(ArticlesListEvent.ItemClickedEvent(id))
    }

    fun showRefreshing() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!.setRefreshing(true)
    }

}
