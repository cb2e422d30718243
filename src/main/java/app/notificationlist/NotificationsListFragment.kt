/*
 * Drives the notifications tab as an MVI view. User input is pushed into the presenter's events
 * stream as NotificationsEvent objects, and each field of the presenter's NotificationsState is
 * observed and drawn. The container scope NOTIFICATIONS_LIST_SCOPE is opened in initViews before
 * the presenter is resolved, and the toolbar controller handles search and back presses.
 * Navigation requests arrive on the state's mainNavigation flow and become bottom-bar items handed
 * to MainActivity.
 */
package app.notificationlist

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toolbar
import androidext.ViewModelKt
import androidext.getKoin
import androidext.inject
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.arguments.ArgumentsKt
import app.navigation.BottomNavigationItem
import app.navigation.NotificationTarget
import app.toolbar.ToolbarController
import app.ui.extensions.makeGone
import app.ui.extensions.makeVisible
import app.ui.extensions.repeatOnStarted
import navigation.BackPressHandler
import ru.s7.btoaintouch.R
import ru.s7.btoaintouch.presentation.main.MainActivity
import screens.NotificationsComponent
import ui.BaseFragment
import ui.SearchListener

/**
 * Notifications tab: the received notifications with search, clearing and an empty state. A tap on
 * a notification opens its article or request tab.
 */
class NotificationsListFragment : BaseFragment<NotificationsComponent, NotificationsState>(), BackPressHandler, SearchListener {

    /**
     * Resolved from the container by the name NOTIFICATIONS_LIST_NAME; onViewReady sets it up with
     * this fragment as the search listener.
     */
    private val searchPresenter: ToolbarController by inject("NOTIFICATIONS_LIST_NAME")
    private val adapter = NotificationsAdapter()

    override fun getLayoutId() = R.layout.fragment_notifications

    override fun getScreenTitleId(): Int = R.string.tab_notifications

    override fun initViews() {
        // The presenter and the toolbar controller live in this scope, so it is created first.
        getKoin().createScope("NOTIFICATIONS_LIST_SCOPE")
        setViewModel(ViewModelKt.getViewModel(this, NotificationsListPresenter::class, null, null, null, ArgumentsKt.factory()))
    }

    override fun onViewReady() {
        super.onViewReady()
        view<TextView>(R.id.tv_title).setText(R.string.tab_notifications)
        searchPresenter.observeLifecycle(lifecycle)
        searchPresenter.setup(this, view<Toolbar>(R.id.toolbar), getString(R.string.notifications_search))
        view<ImageButton>(R.id.ib_clear).setOnClickListener {
            getViewModel().events.onNext(NotificationsEvent.ClearEvent.INSTANCE)
        }
        // Only the clicked item's id is sent, and the presenter forwards it to the interactor's
        // openNotification.
        adapter.onItemClick = { getViewModel().events.onNext(NotificationsEvent.ItemClickedEvent(it.id)) }
        with(view<RecyclerView>(R.id.rv)) {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is required because inside with(RecyclerView) a bare adapter
            // names the RecyclerView's own property.
            adapter = this@NotificationsListFragment.adapter
        }
    }

    override fun renderState(state: NotificationsState) {
        observeWith(state.loading) { if (it) view<View>(R.id.pb).makeVisible() else view<View>(R.id.pb).makeGone() }
        observeWith(state.emptyViewVisible) {
            // The empty panel and the list are never shown together.
            if (it) {
                view<View>(R.id.ll_empty).makeVisible()
                view<View>(R.id.rv).makeGone()
            } else {
                view<View>(R.id.ll_empty).makeGone()
                view<View>(R.id.rv).makeVisible()
            }
        }
        observeWith(state.emptyViewData) {
            view<ImageView>(R.id.iv_empty).setImageResource(it.iconResId)
            view<TextView>(R.id.tv_empty_title).setText(it.titleResId)
            view<TextView>(R.id.tv_empty_message).setText(it.messageResId)
        }
        // The presenter fills this list with NotificationDataVM items, and an EmptyAction sends an
        // empty list here as well.
        observeWith(state.notifications) { adapter.submitList(it) }
        // Tied to viewLifecycleOwner rather than to the fragment, so collection belongs to the
        // current view.
        viewLifecycleOwner.repeatOnStarted {
            state.mainNavigation.collect { openTarget(it) }
        }
    }

    /**
     * A text target carries an article id and a link target a request id.
     */
    private fun openTarget(target: NotificationTarget) {
        val item = when (target) {
            is NotificationTarget.Text -> BottomNavigationItem.ArticlesItem(target.value)
            else -> BottomNavigationItem.RequestsItem(target.value)
        }
        (activity as? MainActivity)?.dispatchNavigationItem(item)
    }

    override fun onSearchTextChanged(searchText: String) {
        // The presenter answers with interactor.loadNotifications(searchText), so each change of
        // the query reloads the list.
        getViewModel().events.onNext(NotificationsEvent.TextChangedEvent(searchText))
    }

    override fun onBackPressed() {
        // Back first clears the search text, then closes the search bar, then leaves the screen.
        when {
            searchPresenter.hasSearchText() -> searchPresenter.clearSearch()
            searchPresenter.isExpanded -> searchPresenter.closeSearch()
            else -> activity?.supportFinishAfterTransition()
        }
    }

    /**
     * requireView throws when called outside the view's lifetime. The !! turns a missing id into a
     * NullPointerException instead of returning a null widget.
     */
    private fun <T : View> view(id: Int): T = requireView().findViewById<T>(id)!!
}
