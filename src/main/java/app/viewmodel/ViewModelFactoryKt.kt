/*
 * Builds a Hilt view model factory for Compose callers. @PublishedApi lets public inline functions
 * call this internal function.
 */
package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Wraps the owner's default factory, or returns null when the owner has none.
 */
@PublishedApi
@Composable
internal fun createViewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory? =
    if (owner is HasDefaultViewModelProviderFactory) {
        // The factory combines the composition's current context with the owner's default factory.
        // Reading LocalContext.current needs a composition, so the function is @Composable.
        HiltViewModelFactory(
            LocalContext.current,
            owner.defaultViewModelProviderFactory,
        )
    } else null
