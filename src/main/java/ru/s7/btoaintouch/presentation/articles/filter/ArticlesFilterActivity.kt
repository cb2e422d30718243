/*
 * Shows article filter choices as category chips in a flexbox and module rows in a linear layout,
 * then marks the selected ones. User input goes one way into the view model's events subject: the
 * toolbar close icon, the toolbar action, the bottom accept button, and per-item toggles that
 * arrive through the ToggleListener callbacks. State comes back through renderState, where each
 * observed field rebuilds or updates its own views. initViewModel creates a Koin scope before it
 * resolves the view model.
 */
package ru.s7.btoaintouch.presentation.articles.filter

import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.jakewharton.rxbinding2.view.clicks
import app.ui.extensions.makeGone
import app.ui.extensions.makeVisible
import app.ui.extensions.throttleClicks
import app.articles.filter.ArticlesFilterEvent
import app.articles.filter.ArticlesFilterState
import app.articles.filter.ArticlesFilterViewModel
import app.articles.filter.CategoryFilterView
import app.articles.filter.ModuleFilterView
import app.articles.filter.SelectableFilterItem
import androidext.getKoin
import androidext.getViewModel
import app.arguments.ArgumentsKt
import ru.s7.btoaintouch.R
import ui.BaseVmActivity
import app.views.ArticlesFilterComponent
import app.views.ToggleListener

class ArticlesFilterActivity : BaseVmActivity<ArticlesFilterComponent, ArticlesFilterState>(), ToggleListener {
    override fun getLayoutId(): Int = R.layout.activity_settings_articles_filters

    override fun getScreenTitleId(): Int? = R.string.setting_articles_filter

    /**
     * Both bind calls look views up with !!, so the layout must contain every id they use or the
     * call throws.
     */
    override fun setupContentView() {
        super.setupContentView()
        bindToolbar()
        bindAcceptButton()
    }

    private fun bindToolbar() {
        // Close icon sends CloseEvent. The bottom accept button sends ApplyEvent and the toolbar
        // action sends ResetEvent.
        findViewById<ImageButton>(R.id.imb_toolbar_close)!!.clicks().throttleClicks()
            .subscribe { viewModel.events.onNext(ArticlesFilterEvent.CloseEvent.instance) }
        findViewById<TextView>(R.id.tv_toolbar_title)!!.text = getString(R.string.article_filter_settings)
        findViewById<TextView>(R.id.tv_toolbar_action)!!.also { textView ->
            textView.text = getString(R.string.set_filter)
            // throttleClicks filters rapid repeated taps, so one burst of taps sends at most a few
            // ResetEvents rather than one per tap.
            textView.clicks().throttleClicks()
                .subscribe { viewModel.events.onNext(ArticlesFilterEvent.ResetEvent.instance) }
        }
    }

    private fun bindAcceptButton() {
        findViewById<Button>(R.id.b_accept_filters)!!.clicks().throttleClicks()
            .subscribe { viewModel.events.onNext(ArticlesFilterEvent.ApplyEvent.instance) }
    }

    override fun initViewModel() {
        // The scope must exist before the view model is resolved, since its interactor lives
        // there; the screen is passed in as its parameter.
        getKoin().createScope("ARTICLE_FILTER_SCOPE")
        viewModel = getViewModel<ArticlesFilterViewModel>(
            parameters = { ArgumentsKt.of(screen) }
        )
    }

    override fun renderState(state: ArticlesFilterState) {

        // Each new category list clears the flexbox first, so repeated emissions replace the chips
        // rather than append to them; every chip gets this activity as its toggle listener.
        observeWith(state.categories) {
            findViewById<FlexboxLayout>(R.id.fb_categories)!!.removeAllViews()
            it.forEach { category ->
                findViewById<FlexboxLayout>(R.id.fb_categories)!!.addView(
                    CategoryFilterView(
                        this, category, this
                    )
                )
            }
        }

        // Module rows are rebuilt the same way as categories, in their own container.
        observeWith(state.modules) {
            findViewById<LinearLayout>(R.id.ll_modules)!!.removeAllViews()
            it.forEach { module ->
                findViewById<LinearLayout>(R.id.ll_modules)!!.addView(
                    ModuleFilterView(
                        this, module, this
                    )
                )
            }
        }

        // The selection pass walks the current children, so it only reaches items that an earlier
        // categories render has already added. Every child must be a SelectableFilterItem, or the
        // cast throws. With 3 chips and ids {2, 5}, updateSelection runs 3 times with that same
        // set.
        observeWith(state.selectedCategoryIds) { selectedCategoryIds ->
            repeat(findViewById<FlexboxLayout>(R.id.fb_categories)!!.childCount) { index ->
                (findViewById<FlexboxLayout>(R.id.fb_categories)!!.getChildAt(index) as SelectableFilterItem)
                    .updateSelection(selectedCategoryIds)
            }
        }

        // Modules follow the same rule: each row receives the full set of selected ids and calls
        // updateSelection on it.
        observeWith(state.selectedModuleIds) { selectedIds ->
            repeat(findViewById<LinearLayout>(R.id.ll_modules)!!.childCount) { index ->
                (findViewById<LinearLayout>(R.id.ll_modules)!!.getChildAt(index) as SelectableFilterItem)
                    .updateSelection(selectedIds)
            }
        }

        // A true value shows the progress bar and a false value hides it; no other views change
        // here.
        observeWith(state.loading) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }
    }

    /**
     * Category toggles arrive through setCategorySelected and module toggles through setModuleSelected.
     * The id and flag are passed on unchanged.
     */
    override fun setCategorySelected(id: Int, enabled: Boolean) {
        viewModel.events.onNext(ArticlesFilterEvent.CategoryChangedEvent(id, enabled))
    }

    override fun setModuleSelected(id: Int, enabled: Boolean) {
        viewModel.events.onNext(ArticlesFilterEvent.ModuleChangedEvent(id, enabled))
    }

    /**
     * showProgress and hideProgress are public and only change the pb view's visibility.
     */
    fun showProgress() {
        findViewById<ProgressBar>(R.id.pb)!!.makeVisible()
    }

    fun hideProgress() {
        findViewById<ProgressBar>(R.id.pb)!!.makeGone()
    }
}
