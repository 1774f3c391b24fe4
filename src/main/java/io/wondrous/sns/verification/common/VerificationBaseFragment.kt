/*
 * The plain-fragment counterpart of the dialog base. injector comes from createInjector() through
 * Delegates.unsafeLazy, and onAttach injects this, cast to T, before calling super. Tests can
 * replace the injector through its setter.
 */
package io.wondrous.sns.verification.common

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.meetme.util.kt.Delegates
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.theme.SnsThemedFragment

abstract class VerificationBaseFragment<T : VerificationBaseFragment<T>> :
    SnsThemedFragment(),
    SnsInjectable<T> {

    @set:VisibleForTesting
    override var injector: SnsInjector<T> by Delegates.unsafeLazy { createInjector() }

    override fun onAttach(context: Context) {
        injector.inject(this as T)
        super.onAttach(context)
    }

    abstract fun createInjector(): SnsInjector<T>
}
