/*
 * Supplies the owning activity's ViewModelStore on every call, matching the store-producer lambda
 * type used for view-model lookup.
 */
package com.app.swipe.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
* Default ViewModelStoreProducer for ComponentActivity
*/
class ViewModelStoreProducer(
    private val viewModelOwner: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = viewModelOwner.viewModelStore
}
