/*
 * Lazily hands back the owner activity's ViewModelStore, read fresh on every invocation.
 */
package com.app.swipe.main

import androidx.lifecycle.ViewModelStore
import androidx.activity.ComponentActivity

private class ViewModelStoreSupplierThree(private val viewModelOwner: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return viewModelOwner.viewModelStore
    }
}
