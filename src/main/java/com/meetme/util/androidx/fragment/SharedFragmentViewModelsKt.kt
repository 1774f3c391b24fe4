/*
 * Resolves ViewModels from the store of whichever fragment or activity lists the ViewModel class
 * through SharedViewModelOwner, so nested fragments get the same instance. sharedViewModels and
 * createSharedViewModelLazy put off the owner lookup until first access. sharedViewModel looks up
 * the owner and gets the ViewModel at once.
 */
package com.meetme.util.androidx.fragment

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.meetme.util.androidx.lifecycle.SharedViewModelOwner
import kotlin.reflect.KClass

@MainThread
fun <VM : ViewModel> Fragment.createSharedViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // With no factory producer, the fragment's default factory is read when the lambda runs, not
    // here.
    val factoryPromise = factoryProducer ?: {
        defaultViewModelProviderFactory
    }

    // ViewModelLazy calls storeProducer and the factory only on first value access, so the owner
    // lookup and any failure happen then.
    return ViewModelLazy(viewModelClass, storeProducer, factoryPromise)
}

@MainThread
fun <VM : ViewModel> Fragment.sharedViewModel(
    viewModelClass: Class<VM>,
    factory: ViewModelProvider.Factory
): VM {
    // Throws through error when no owner shares viewModelClass.
    return ViewModelProvider(sharedViewModelStoreOwner(viewModelClass), factory).get(viewModelClass)
}

/**
 * Returns this fragment or its nearest parent fragment that shares [viewModelClass],
 * falling back to the activity if it shares it.
 */
@MainThread
fun Fragment.sharedViewModelStoreOwner(viewModelClass: Class<out ViewModel>): ViewModelStoreOwner {
    // The sequence starts at this fragment and stops where parentFragment is null. The activity is
    // checked only if no fragment matches, and the error message lists the classes of the
    // fragments walked.
    return generateSequence(this, { it.parentFragment })
        .firstOrNull { (it as? SharedViewModelOwner)?.sharedViewModels()?.contains(viewModelClass) == true }
        ?: requireActivity().takeIf { (it as? SharedViewModelOwner)?.sharedViewModels()?.contains(viewModelClass) == true }
        ?: error(
            "Required SharedViewModelOwner for $viewModelClass not found in the hierarchy" +
                    " for $this in ${
                        generateSequence(this, { it.parentFragment })
                            .map { it.javaClass }
                            .toList()
                    }"
        )
}

/**
 * Lazily provides a [ViewModel] kept in the store of the owner that shares it.
 */
@MainThread
inline fun <reified VM : ViewModel> Fragment.sharedViewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { sharedViewModelStoreOwner(VM::class.java) },
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = createSharedViewModelLazy(VM::class, { ownerProducer().viewModelStore }, factoryProducer)
