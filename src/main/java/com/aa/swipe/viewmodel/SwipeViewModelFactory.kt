/*
 * Creates view models from a Dagger-provided map of view model class to provider. It looks up the
 * exact class first, then falls back to a registered subtype, and asks the provider for an
 * instance on every call.
 */
package com.aa.swipe.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider

class SwipeViewModelFactory @Inject constructor(
    private val creators: MutableMap<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass] ?: run {
            // Fall back to the first registered class that is a subtype of modelClass
            val foundCreator = creators.entries.firstOrNull { (viewModelClass, _) ->
                modelClass.isAssignableFrom(viewModelClass)
            }
            // If several registered classes extend modelClass, whichever the map iterates first is
            // used.
            foundCreator?.value ?: throw IllegalArgumentException("Unknown ViewModel Class $modelClass")
        }

        // Any exception thrown while the provider builds the view model is rethrown wrapped in a
        // RuntimeException.
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
