/*
 * Returns the activity's ViewModelStore when invoked, so the store is looked up lazily, not
 * captured.
 */
package com.app.swipe.main

import androidx.lifecycle.ViewModelStore
import androidx.activity.ComponentActivity

private class ViewModelStoreSupplierFour(private val viewModelOwner: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return viewModelOwner.viewModelStore
    }
}
