/*
 * A constraint layout whose only behaviour is to inflate the poll layout into itself when it is
 * created.
 */
package io.wondrous.sns.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import io.wondrous.sns.util.extensions.inflate
import resources.LayoutRes

class PollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Attaching to root makes this view the parent of the inflated children.
        inflate(LayoutRes.sns_polls_view, attachToRoot = true)
    }
}
