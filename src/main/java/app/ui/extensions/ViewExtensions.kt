/*
 * View helpers for visibility, soft keyboard, icon-prefixed text, category badges, click
 * throttling and shared-element transitions. Both icon helpers prefix two spaces and put an
 * ImageSpan over the first, leaving one space between icon and text.
 */
package app.ui.extensions

import io.reactivex.Observable
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.app.SharedElementCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import ru.s7.btoaintouch.R
import app.article.ArticleCategory
import com.facebook.drawee.view.SimpleDraweeView
import java.util.concurrent.TimeUnit

fun String.spannableWithDrawable(icon: Drawable?): SpannableString {
    val word = SpannableString("  $this")
    if (icon == null) {
        return word
    }

    // ImageSpan draws at the drawable's bounds, so they are set to its intrinsic size first.
    icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
    val imageSpan = ImageSpan(icon, ImageSpan.ALIGN_BASELINE)
    // Span 0..1 covers only the first space, so "Hi" renders as icon, space, "Hi".
    word.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return word
}

fun View.getTransitionPair(): Pair<View, String> {
    // Throws if no transition name is set.
    return this to ViewCompat.getTransitionName(this)!!
}

fun View.makeGone() {
    visibility = View.GONE
}

fun View.hideKeyboard(): Boolean = try {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // True if the keyboard was hidden; a RuntimeException yields false.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
} catch (ignored: RuntimeException) {
    false
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun Observable<Unit>.throttleClicks(): Observable<Unit> =
    throttleFirst(500, TimeUnit.MILLISECONDS)

fun TextView.setCategoryBadge(category: ArticleCategory) {
    // The badge is shown only with a non-empty name and a non-zero color; otherwise it is hidden.
    if (!category.name.isNullOrEmpty() && category.color != 0) {
        makeVisible()
        text = category.name
        // If the chip drawable resolves to null, the background is cleared.
        background = ContextCompat.getDrawable(context, R.drawable.category_chip)
            ?.apply { setTint(category.color) }
    } else {
        makeGone()
    }
}

fun TextView.setTextWithIcon(@DrawableRes icon: Int, text: String) {
    val drawable = ContextCompat
        .getDrawable(context, icon)
    // Without the drawable, the text is set plain, with no leading spaces.
    if (drawable == null) {
        setText(text)
    } else {
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
        val word = SpannableString("  $text")
        word.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        setText(word)
    }
}

fun View.appendStringResource(id: String, @StringRes stringRes: Int) {
    // The string is appended to the id with no separator.
    ViewCompat.setTransitionName(this, id + context.getString(stringRes))
}

fun Activity.setupSharedElementCallback() {
    ActivityCompat.setExitSharedElementCallback(this, object : SharedElementCallback() {
        override fun onSharedElementStart(
            sharedElementNames: MutableList<String>?,
            sharedElements: MutableList<View>?,
            sharedElementSnapshots: MutableList<View>?
        ) {
            super.onSharedElementStart(
                sharedElementNames,
                sharedElements,
                sharedElementSnapshots
            )
            sharedElements?.forEach {
                // Only SimpleDraweeView elements are handled: their drawable is made visible and
                // restarted when the exit transition starts.
                when (it) {
                    is SimpleDraweeView -> it.drawable.setVisible(true, true)
                }
            }
        }
    })
}

fun View.showKeyboard() {
    val inputManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Focus comes first so the input method targets this view.
    requestFocus()
    inputManager.showSoftInput(this, 0)
}

fun Boolean.toVisibility(): Int =
    if (this) View.VISIBLE else View.GONE

/**
 * Unlike toVisibility, false keeps the view's layout space.
 */
fun Boolean.toInvisibleVisibility(): Int =
    if (this) View.VISIBLE else View.INVISIBLE

fun View.makeVisible() {
    visibility = View.VISIBLE
}
