/*
 * Returns the activity's ViewModelStore, reading it on every invoke rather than once at
 * construction.
 */
package com.aa.swipe.editprofile.main.view

import androidx.lifecycle.ViewModelStore
import androidx.activity.ComponentActivity

class ViewModelStoreProducer3(
    private val owner: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
