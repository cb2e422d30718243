/*
 * Runs the PIN entry screen by creating a Koin scope, obtaining a PinPresenter and sending every
 * user action into its events subject as a PinEvent. Those actions are digits, backspace, skip,
 * reset, toolbar back and system back. The activity then draws each PinScreenState it receives.
 * setupContentView binds the buttons once, while renderState subscribes each state field to the
 * matching view update. Clicks flow out to the presenter and state flows back in, so the views
 * hold no PIN logic of their own.
 */
package ru.s7.btoaintouch.presentation.auth.pin

import android.graphics.PointF
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.jakewharton.rxbinding2.view.clicks
import app.ui.extensions.makeGone
import app.ui.extensions.makeInvisible
import app.ui.extensions.makeVisible
import app.ui.extensions.throttleClicks
import androidext.getKoin
import androidext.getViewModel
import app.arguments.ArgumentsKt
import ru.s7.btoaintouch.R
import ui.BaseVmActivity
import contract.PinInputController
import app.pin2.PinErrorData
import app.pin2.PinEvent
import app.pin2.PinPresenter
import app.pin2.PinScreenState

class PinActivity : BaseVmActivity<PinInputController, PinScreenState>() {
    override fun getLayoutId() = R.layout.activity_pin

    override fun getScreenTitleId(): Int? = R.string.title_pin

    override fun initViewModel() {
        getKoin().createScope("PIN_SCOPE")
        // The PIN screen is passed as a Koin parameter; it names the PIN flow and where to go next.
        viewModel = getViewModel<PinPresenter> { ArgumentsKt.of(screen) }
    }

    override fun renderState(state: PinScreenState) {
        observeWith(state.loading) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        // Reset and skip take turns on screen: when reset shows, skip is hidden and also disabled,
        // so at most one of the two responds to taps. The reset text is reassigned to the
        // forgot-PIN string each time it becomes visible.
        observeWith(state.resetButtonIsVisible) { resetButtonIsVisible ->
            val skipButton = findViewById<TextView>(R.id.tv_skip)!!
            if (resetButtonIsVisible) {
                val resetButton = findViewById<TextView>(R.id.tv_reset)!!
                resetButton.makeVisible()
                resetButton.text = getString(R.string.forgot_pin)
                skipButton.makeInvisible()
            } else {
                findViewById<TextView>(R.id.tv_reset)!!.makeInvisible()
                skipButton.makeVisible()
            }
            skipButton.isEnabled = !resetButtonIsVisible
        }

        // A new click subscription is made on each renderState call, so calling it more than once
        // sends one ResetPinEvent per subscription for each click.
        findViewById<TextView>(R.id.tv_reset)!!.clicks().throttleClicks().subscribe { onResetPinClick() }

        // label and secondLabel carry string resource ids, which are turned into text with
        // getString.
        observeWith(state.label) { findViewById<TextView>(R.id.tv_label)!!.text = getString(it) }
        observeWith(state.secondLabel) { findViewById<TextView>(R.id.tv_second_label)!!.text = getString(it) }
        // progress is handed straight to PinProgressView, which presumably reflects how many
        // digits have been entered.
        observeWith(state.progress) {
            findViewById<PinProgressView>(R.id.pin_progress)!!.setProgress(it)
        }
        observeWith(state.backspaceVisible) {
            findViewById<ImageButton>(R.id.imb_backspace)!!.apply {
                if (it) makeVisible() else makeInvisible()
            }
        }

        // Both error streams write into the same tv_error view, so whichever emits last decides
        // the shown text.
        observeWithObserver(state.error, ::renderError)
        observeWithObserver(state.errorPin, ::renderErrorPin)

        // The toolbar back button's enabled state and visibility follow one flag, so the button is
        // either shown and usable or hidden and disabled.
        observeWith(state.backButtonIsVisible) {
            findViewById<ImageButton>(R.id.imb_toolbar_back)!!.apply {
                isEnabled = it
                visibility = if (it) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * super.setupContentView runs first because the helpers look up views with !!, which throws if
     * the views are not present yet.
     */
    override fun setupContentView() {
        super.setupContentView()
        setupBackButton()
        setupAvatarFocus()
        setupPinButtons()
    }

    /**
     * System back sends BackEvent, the same event as the toolbar back button, instead of
     * finishing the activity.
     */
    override fun onBackPressed() {
        viewModel.events.onNext(PinEvent.BackEvent.INSTANCE)
    }

    /**
     * A focus point of (0.5, 0.5) is the centre of the image, so the avatar is cropped around its
     * middle.
     */
    private fun setupAvatarFocus() {
        findViewById<SimpleDraweeView>(R.id.sdv_avatar)!!
            .hierarchy
            .setActualImageFocusPoint(PointF(.5f, .5f))
    }

    /**
     * Digit and backspace clicks are not throttled, so fast repeated taps each send an event; skip
     * clicks are throttled.
     */
    private fun setupPinButtons() {
        bindDigitButton(findViewById<TextView>(R.id.tv_pin_1)!!, 1)
        bindDigitButton(findViewById<TextView>(R.id.tv_pin_2)!!, 2)
        bindDigitButton(findViewById<TextView>(R.id.tv_pin_3)!!, 3)
        bindDigitButton(findViewById<TextView>(R.id.tv_pin_4)!!, 4)
        bindDigitButton(findViewById<TextView>(R.id.tv_pin_5)!!, 5)
        bindDigitButton(findViewById<TextView>(R.id.tv_pin_6)!!, 6)
        bindDigitButton(findViewById<TextView>(R.id.tv_pin_7)!!, 7)
        bindDigitButton(findViewById<TextView>(R.id.tv_pin_8)!!, 8)
        bindDigitButton(findViewById<TextView>(R.id.tv_pin_9)!!, 9)
        bindDigitButton(findViewById<TextView>(R.id.tv_pin_0)!!, 0)

        findViewById<ImageButton>(R.id.imb_backspace)!!
            .clicks()
            .subscribe { onClearClick() }

        findViewById<TextView>(R.id.tv_skip)!!
            .clicks()
            .throttleClicks()
            .subscribe { onSkipClick() }
    }

    private fun onClearClick() {
        viewModel.events.onNext(PinEvent.ClearEvent.INSTANCE)
    }

    private fun onSkipClick() {
        viewModel.events.onNext(PinEvent.SkipEvent.INSTANCE)
    }

    /**
     * The digit is captured when the button is bound, so each tap on tv_pin_7 always sends
     * DigitEnteredEvent(7).
     */
    private fun bindDigitButton(view: TextView, digit: Int) {
        view.clicks().subscribe { onDigitClick(digit) }
    }

    private fun onDigitClick(digit: Int) {
        viewModel.events.onNext(PinEvent.DigitEnteredEvent(digit))
    }

    private fun setupBackButton() {
        findViewById<ImageButton>(R.id.imb_toolbar_back)!!
            .clicks()
            .throttleClicks()
            .subscribe { onBackClick() }
    }

    private fun onBackClick() {
        viewModel.events.onNext(PinEvent.BackEvent.INSTANCE)
    }

    private fun onResetPinClick() {
        viewModel.events.onNext(PinEvent.ResetPinEvent.INSTANCE)
    }

    /**
     * A null error hides the error text, and a non-null value is treated as a string resource id.
     */
    private fun renderError(error: Int?) {
        findViewById<TextView>(R.id.tv_error)!!.apply {
            if (error == null) {
                makeInvisible()
            } else {
                makeVisible()
                text = getString(error)
            }
        }
    }

    /**
     * Unlike renderError, this never hides the view, so the message stays until renderError
     * receives null.
     */
    private fun renderErrorPin(errorPin: PinErrorData) {
        findViewById<TextView>(R.id.tv_error)!!.apply {
            makeVisible()
            // error is the format string resource id and attemptsLeft its single format argument.
            text = getString(errorPin.error, errorPin.attemptsLeft)
        }
    }

    /**
     * Called from renderState when the loading flag is false.
     */
    fun hideProgress() {
        findViewById<FrameLayout>(R.id.fl_progress)!!.makeGone()
    }

    fun showProgress() {
        findViewById<FrameLayout>(R.id.fl_progress)!!.makeVisible()
    }
}
