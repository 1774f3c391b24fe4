/*
 * Supplies the activity's view model store, read from the activity on every invocation.
 */
package com.app.swipe.main

import androidx.lifecycle.ViewModelStore
import androidx.activity.ComponentActivity

public class ViewModelStoreSupplierEight(
    private val viewModelOwner: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = viewModelOwner.viewModelStore
}
