/*
 * Adds injection to SnsDialogFragment: the injector comes from the subclass's createInjector()
 * through the delegate, its setter is marked for test use, and onAttach injects this fragment
 * before calling super.onAttach.
 */
package io.wondrous.sns.fragment

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.meetme.util.kt.Delegates
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector

abstract class SnsDialogDaggerFragment<T : SnsDialogDaggerFragment<T>> : SnsDialogFragment(), SnsInjectable<T> {
    @set:VisibleForTesting
    override var injector: SnsInjector<T> by Delegates.unsafeLazy { createInjector() }

    @Suppress("UNCHECKED_CAST")
    override fun onAttach(context: Context) {
        injector.inject(this as T)
        super.onAttach(context)
    }

    abstract fun createInjector(): SnsInjector<T>
}
