/*
 * Returns the activity's ViewModelStore on each call, reading it from the owner rather than
 * holding it.
 */
package com.app.swipe.settings

import androidx.lifecycle.ViewModelStore
import androidx.activity.ComponentActivity

class ViewModelStoreProvider(
    private val owner: ComponentActivity) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
