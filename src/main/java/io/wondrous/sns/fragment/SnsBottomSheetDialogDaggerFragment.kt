/*
 * Makes the bottom sheet base injectable: the subclass supplies createInjector(), the
 * Delegates.unsafeLazy delegate provides the injector from it, and onAttach injects the fragment
 * before the superclass attach runs.
 */
package io.wondrous.sns.fragment

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.meetme.util.kt.Delegates
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector

abstract class SnsBottomSheetDialogDaggerFragment<T : SnsBottomSheetDialogDaggerFragment<T>> : SnsBottomSheetDialogFragment(),
    SnsInjectable<T> {
    @set:VisibleForTesting
    override var injector: SnsInjector<T> by Delegates.unsafeLazy { createInjector() }

    @Suppress("UNCHECKED_CAST")
    override fun onAttach(context: Context) {
        injector.inject(this as T)
        super.onAttach(context)
    }

    abstract fun createInjector(): SnsInjector<T>
}
