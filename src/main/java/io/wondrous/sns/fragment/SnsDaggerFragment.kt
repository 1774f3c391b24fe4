/*
 * Makes an SnsFragment injectable: the subclass provides createInjector(), the delegate supplies
 * the injector from it, tests may replace it through the setter, and onAttach injects the fragment
 * before super.onAttach so dependencies are set for all later callbacks.
 */
package io.wondrous.sns.fragment

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.meetme.util.kt.Delegates
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector

abstract class SnsDaggerFragment<T : SnsDaggerFragment<T>> : SnsFragment(),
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
