/*
 * Frame layout that inflates its own layout and shows the progress view, the retry view, or
 * neither, according to viewMode. A click on the retry view calls onRetryClickListener. The
 * listener is read at click time, so it can be assigned after construction.
 */
package io.wondrous.sns.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.aa.swipe.R
import com.meetme.util.android.bindViewGroupId
import io.wondrous.sns.util.extensions.inflate
import util.ViewUtils

class LoadingRetryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progressView: View by bindViewGroupId(R.id.sns_progress)
    private val retryView: View by bindViewGroupId(R.id.sns_retry)

    var viewMode: ViewMode? = null
        set(value) {
            // Assigning the current mode again does nothing. Because the field starts as null,
            // assigning null first leaves the children as inflated.
            if (value == field) {
                return
            }
            field = value
            // Null, and any mode other than LOADING or RETRY, hides both child views.
            when (value) {
                ViewMode.LOADING -> {
                    progressView.visibility = View.VISIBLE
                    retryView.visibility = View.GONE
                }
                ViewMode.RETRY -> {
                    progressView.visibility = View.GONE
                    retryView.visibility = View.VISIBLE
                }

                else -> {
                    progressView.visibility = View.GONE
                    retryView.visibility = View.GONE
                }
            }
        }

    var onRetryClickListener: (() -> Unit)? = null

    init {
        inflate(R.layout.sns_loading_retry_view, true)
        ViewUtils.setSafeOnClickListener(retryView) { onRetryClickListener?.invoke() }
    }
}
