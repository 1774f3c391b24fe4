/*
 * Base frame for a rate option card. bind records the view model and position, then calls the
 * subclass's bindContent. onSelectedChanged does nothing unless a subclass overrides it.
 */
package com.aa.swipe.ratecard2.options.packages

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.aa.swipe.ratecard2.options.PackageViewModel2

abstract class OptionsSubRate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    var viewModel: PackageViewModel2? = null
    /**
     * Stays -1 until bind runs, because only bind can set it.
     */
    var index: Int = -1
        private set

    fun bind(viewModel: PackageViewModel2, index: Int) {
        this.viewModel = viewModel
        this.index = index
        bindContent(viewModel)
    }

    open fun onSelectedChanged(selected: Boolean) {}

    abstract fun bindContent(viewModel: PackageViewModel2)
}
