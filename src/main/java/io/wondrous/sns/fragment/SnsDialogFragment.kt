/*
 * Base dialog fragment that gives itself a themed, cached context and a layout inflater bound to
 * it. It keeps a container of RxJava disposables that is cleared with the view, and offers helpers
 * to observe Observables against a lifecycle and to build a fragment DI component. getContext
 * builds the themed context once, and onGetLayoutInflater clones the inflater into it, so views
 * inflated by subclasses use that theme. The context cache lives until onDestroy, while the
 * inflater cache and subscriptions end with the view.
 */
package io.wondrous.sns.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.util.Consumer
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.disposables.CompositeDisposable
import components.ComponentLocator
import io.reactivex.disposables.Disposable
import io.wondrous.sns.di.SnsFragmentComponent
import io.wondrous.sns.di.SnsLiveComponent
import io.wondrous.sns.util.ThemeUtils
import io.reactivex.Observable

open class SnsDialogFragment : DialogFragment() {

    /**
     * Cleared rather than disposed, so the same container accepts new subscriptions after the view
     * is recreated.
     */
    val disposables = CompositeDisposable()

    val extras = Bundle()

    /**
     * Themed context, created on the first call to [getContext]
     */
    var cachedContext: Context? = null

    var cachedInflater: LayoutInflater? = null

    override fun onDestroyView() {
        clearDisposables()
        super.onDestroyView()
        cachedInflater = null
    }

    @SuppressLint("RestrictedApi")
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // context here resolves to the overridden getContext below, so the inflater works against
        // the cached themed context.
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        cachedContext = null
    }

    fun clearDisposables() {
        disposables.clear()
    }

    fun addDisposables(vararg disposables: Disposable) {
        this.disposables.addAll(*disposables)
    }

    open fun <T> Observable<T>.observe(block: Consumer<T>) {
        // Each delivered value is unwrapped with !!, so a null reaching this callback throws
        // NullPointerException.
        LiveDataUtils.observeObservable(this, viewLifecycleOwner) { block.accept(it!!) }
    }

    fun <T> Observable<T>.observe(lifecycleOwner: LifecycleOwner = viewLifecycleOwner, block: (T) -> Unit) {
        LiveDataUtils.observeObservable(this, lifecycleOwner, block)
    }

    fun buildFragmentComponent(): SnsFragmentComponent {
        return liveComponent
            .fragmentComponentBuilder()
            .fragment(this)
            .build()
    }

    /**
     * Custom context creator
     */
    override fun getContext(): Context? {
        if (cachedContext == null) {
            // Built once from the base context, the module's theme and the dialog's theme; later calls return the
            // same instance until the cache is cleared.
            cachedContext = super.getContext()?.let { ThemeUtils.createThemedContext(ThemeUtils.themedContext(it), theme) }
        }
        return cachedContext
    }

    /**
     * requireContext goes through the overridden getContext and throws IllegalStateException
     * whenever that returns null.
     */
    val liveComponent: SnsLiveComponent
        get() = ComponentLocator.get(requireContext())
}
