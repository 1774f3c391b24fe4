/*
 * Wraps an appcompat SearchView found among this layout's inflated children and lets callers
 * control it without touching it directly. The frame fades itself in and out and exposes RxBinding
 * streams of the query text. The inner view is looked up in onFinishInflate, so every other method
 * must be called after inflation. show makes the frame visible and expands the search field either
 * at once, if layout is settled, or after the next layout pass.
 */
package io.wondrous.sns.ui.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.view.ViewCompat
import com.jakewharton.rxbinding3.InitialValueObservable
import com.jakewharton.rxbinding3.appcompat.SearchViewQueryTextEvent
import com.jakewharton.rxbinding3.appcompat.queryTextChangeEvents
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import com.aa.swipe.R
import app.ui.res.ViewUtils

class SnsSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in onFinishInflate; calling any method that uses it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchView: SearchView

    /**
     * A 60 ms fade that changes only how the view is drawn; callers set visibility separately.
     */
    fun animateAlpha(startAlpha: Float, endAlpha: Float) {
        val alphaAnimation = AlphaAnimation(startAlpha, endAlpha).apply {
            duration = 60
            interpolator = AccelerateDecelerateInterpolator()
        }
        startAnimation(alphaAnimation)
    }

    fun hide() {
        animateAlpha(1f, 0f)
        // Clears the text without submitting it, then drops focus so the keyboard is released
        // before the view is gone.
        searchView.setQuery("", false)
        searchView.clearFocus()

        visibility = View.GONE
    }

    /**
     * InitialValueObservable emits the current query state on subscribe, before any later change.
     */
    fun queryTextEvents(): InitialValueObservable<SearchViewQueryTextEvent> = searchView.queryTextChangeEvents()

    fun queryTextChanges(): InitialValueObservable<CharSequence> = searchView.queryTextChanges()

    fun show() {
        animateAlpha(0f, 1f)
        visibility = View.VISIBLE

        // Expanding the field needs a laid-out view; otherwise the listener waits for the next
        // layout change and removes itself so it runs only once.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            searchView.isIconified = false
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    searchView.isIconified = false
                }
            })
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The inflated layout must contain a SearchView with this id, or the non-null assertion
        // throws.
        searchView = findViewById(R.id.search_view)!!
        searchView.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)!!
            .apply {
                // These flags ask the keyboard for no suggestions, and with no transformation
                // method the typed characters are shown as they are.
                inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                transformationMethod = null
            }
    }

    fun setOnSearchCloseClickListener(listener: SearchView.OnCloseListener) {
        searchView.setOnCloseListener(listener)
    }

    fun setOnSearchHintIconClickListener(listener: OnClickListener) {
        val icon = searchView.findViewById<ImageView>(R.id.search_mag_icon)
        ViewUtils.setClickListener(icon, listener)
    }

    fun setQuery(query: String) {
        // Passing true submits the query, so any submit listener fires.
        searchView.setQuery(query, true)
    }

    fun setSearchHint(hint: String) {
        searchView.queryHint = hint
    }
}
