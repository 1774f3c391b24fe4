package com.app.swipe.main

import androidx.lifecycle.ViewModelStore
import d.j_2

public class ViewModelStoreSupplierTwo(
    private val viewModelOwner: j_2,
) : () -> ViewModelStore {
    /**
     * Returns the owner's store at call time instead of caching it.
     */
    override fun invoke(): ViewModelStore = viewModelOwner.viewModelStore
}
