/*
 * Radio group that inflates one button per item and keeps the item in the button's tag so a
 * checked button maps back to its item. Listeners hear only user-driven changes, because
 * setSelectedItem mutes notification while it checks or clears.
 */
package io.wondrous.sns.profile.roadblock.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.children
import com.aa.swipe.R

abstract class RoadblockRadioGroupView<T>
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : RadioGroup(context, attrs) {

    private val inflater = LayoutInflater.from(context)
    private var items: List<T>? = null
    /**
     * RadioGroup reports check() and clearCheck() synchronously, so setting this false around
     * those calls mutes them.
     */
    private var notifyOnCheck: Boolean = true
    var listener: Listener<T>? = null

    init {
        this.setOnCheckedChangeListener { _, _ ->
            if (notifyOnCheck) {
                listener?.let { listener ->
                    getSelectedItem()?.let { listener.onItemChanged(it) }
                }
            }
        }
    }

    private fun addItemView(item: T, @StringRes text: Int) {
        val button = (inflater.inflate(R.layout.sns_profile_roadblock_module_radio_item, this, false) as TextView).apply {
            id = View.generateViewId()
            tag = item
            setText(text)

            // In a horizontal group each button gets weight 1 so items share the width equally.
            if (orientation == RadioGroup.HORIZONTAL) {
                val params = layoutParams as RadioGroup.LayoutParams
                params.weight = 1f
                layoutParams = params
            }
        }
        addView(button)
    }

    private fun findViewForItem(item: T): View? {
        return children.firstOrNull { view ->
            view.tag == item
        }
    }

    @StringRes
    abstract fun getItemTextRes(item: T): Int

    fun setItems(newItems: List<T>) {
        // List equality compares contents, so an equal list keeps the current views and selection.
        if (newItems == items) {
            return // Don't redraw if we've already drawn these items
        }
        items = newItems
        removeAllViews()
        newItems.forEach { item ->
            val textRes = getItemTextRes(item)
            // A zero resource gets no button, so that item can never be selected.
            if (textRes != 0) {
                addItemView(item, textRes)
            }
        }
    }

    fun getSelectedItem(): T? {
        // With nothing checked the id is -1, no view matches and the result is null.
        return findViewById<View>(checkedRadioButtonId)?.tag as T?
    }

    fun setSelectedItem(item: T?) {
        notifyOnCheck = false
        if (item == null) {
            clearCheck()
        } else {
            // An item with no matching button clears the selection rather than keeping the old
            // one.
            findViewForItem(item)?.let { check(it.id) } ?: clearCheck()
        }
        notifyOnCheck = true
    }

    interface Listener<T> {
        fun onItemChanged(item: T)
    }
}
