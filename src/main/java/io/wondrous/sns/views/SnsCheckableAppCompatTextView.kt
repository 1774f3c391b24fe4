/*
 * TextView that implements Checkable by holding a checked flag and adding state_checked to its
 * drawable state while checked, so state-list drawables and colors can react to it.
 */
package io.wondrous.sns.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView

class SnsCheckableAppCompatTextView: AppCompatTextView, Checkable {

    companion object {
        private val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    }

    private var checked = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun isChecked(): Boolean = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room for state_checked;
        // refreshDrawableState after each setChecked rebuilds the state through here.
        val state = super.onCreateDrawableState(extraSpace + 1)
        return if (isChecked) View.mergeDrawableStates(state, CHECKED_STATE) else state
    }

    override fun setChecked(value: Boolean) {
        checked = value
        refreshDrawableState()
    }

    override fun toggle() {
        isChecked = !isChecked
    }

}
