/*
 * Base dialog fragment that injects its concrete subclass during attach. injector comes from
 * createInjector() through Delegates.unsafeLazy, and onAttach runs it on this, cast to T, before
 * calling super. T must be the subclass itself, or the cast fails.
 */
package io.wondrous.sns.verification.common

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.meetme.util.kt.Delegates
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.theme.SnsThemedDialogFragment

abstract class VerificationBaseDialogFragment<T : VerificationBaseDialogFragment<T>> :
    SnsThemedDialogFragment(),
    SnsInjectable<T> {

    /**
     * Tests can assign their own injector before attach, so the fragment uses that one instead of
     * the one from createInjector().
     */
    @set:VisibleForTesting
    override var injector: SnsInjector<T> by Delegates.unsafeLazy { createInjector() }

    override fun onAttach(context: Context) {
        injector.inject(this as T)
        super.onAttach(context)
    }

    abstract fun createInjector(): SnsInjector<T>
}
