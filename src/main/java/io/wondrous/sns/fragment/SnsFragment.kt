/*
 * Base fragment that adds a themed, cached context and inflater, a disposable container, and a
 * Handler that exists from attach to detach. It also has a lifecycle dispatcher driven by the
 * user-visible hint, and helpers to observe LiveData or Observables against the view or the
 * fragment lifecycle. onDestroyView clears subscriptions and pending callbacks and drops
 * view-scoped caches. onDestroy clears callbacks again along with the context cache, and onDetach
 * drops the handler. The lifecycleOwner property lazily wraps the view lifecycle and is rebuilt
 * for each new view.
 */
package io.wondrous.sns.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import androidx.annotation.RestrictTo
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.disposables.CompositeDisposable
import components.ComponentLocator
import io.reactivex.disposables.Disposable
import io.wondrous.sns.androidx.lifecycle.SkippableStartStateLifecycle
import io.wondrous.sns.androidx.lifecycle.UntilDestroyedLifecycle
import io.wondrous.sns.androidx.lifecycle.UserVisibleLifecycleDispatcher
import io.wondrous.sns.androidx.lifecycle.UserVisibleLifecycleOwner
import io.wondrous.sns.di.SnsFragmentComponent
import io.wondrous.sns.di.SnsLiveComponent
import io.wondrous.sns.util.ThemeUtils
import io.reactivex.Observable

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
open class SnsFragment : Fragment(), UserVisibleLifecycleOwner {

    /**
     * Handler instance to be used when posting handler callbacks
     */
    private var handler: Handler? = null

    val disposables = CompositeDisposable()

    /**
     * Driven only from setUserVisibleHint and returned by getUserVisibleLifecycle.
     */
    private val visibleLifecycle = UserVisibleLifecycleDispatcher(this)

    /**
     * Both are reset in onDestroyView, so the first lifecycleOwner read after a new view is
     * created wraps that view's lifecycle instead of the old one.
     */
    private var cachedLifecycleOwner: LifecycleOwner? = null
    private var skippableLifecycle: SkippableStartStateLifecycle? = null

    var cachedContext: Context? = null

    var cachedInflater: LayoutInflater? = null

    fun <T> LiveData<T>.observeUntilDestroyed(block: Observer<T>) {
        // viewLifecycleOwner throws IllegalStateException when no view exists, so this must be
        // called between onCreateView and onDestroyView.
        observe(UntilDestroyedLifecycle(viewLifecycleOwner), block)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The handler exists only from attach until onDetach, so post, postDelayed and getHandler
        // throw NullPointerException outside that span.
        handler = Handler()
    }

    override fun onDestroyView() {
        clearDisposables()
        // A null token matches everything, so every pending post and postDelayed runnable is
        // dropped and none runs after the view is gone.
        handler!!.removeCallbacksAndMessages(null)
        super.onDestroyView()
        cachedInflater = null
        cachedLifecycleOwner = null
        skippableLifecycle = null
    }

    override fun onDetach() {
        handler = null
        super.onDetach()
    }

    @SuppressLint("RestrictedApi")
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // context resolves to the overridden getContext, so inflated views use the wrapped
        // context.
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending work is removed again here; this also requires the handler, so it must run
        // before onDetach.
        handler!!.removeCallbacksAndMessages(null)
        cachedContext = null
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleLifecycle.dispatch(this)
    }

    fun clearDisposables() {
        disposables.clear()
    }

    fun addDisposables(vararg disposables: Disposable) {
        this.disposables.addAll(*disposables)
    }

    override fun getContext(): Context? {
        if (cachedContext == null) {
            // While unattached, null is returned without caching, so a later call retries the
            // wrap.
            val context = super.getContext() ?: return null
            cachedContext = ThemeUtils.wrapContext(context)
        }
        return cachedContext
    }

    open fun <T> Observable<T>.observe(block: Consumer<T>) {
        LiveDataUtils.observeObservable(this, viewLifecycleOwner) { block.accept(it!!) }
    }

    fun <T> Observable<T>.observe(lifecycleOwner: LifecycleOwner = viewLifecycleOwner, block: (T) -> Unit) {
        LiveDataUtils.observeObservable(this, lifecycleOwner, block)
    }

    /** Observes [observable] on the main thread while [lifecycleOwner] (the view by default) lasts. */
    @JvmName("observeObservable")
    fun <T> observe(observable: Observable<T>, lifecycleOwner: LifecycleOwner = viewLifecycleOwner, block: (T) -> Unit) {
        LiveDataUtils.observe(observable, lifecycleOwner, block)
    }

    fun buildFragmentComponent(): SnsFragmentComponent {
        return liveComponent
            .fragmentComponentBuilder()
            .fragment(this)
            .build()
    }

    val liveComponent: SnsLiveComponent
        get() = ComponentLocator.get(requireContext())

    fun snsComponent(): SnsLiveComponent = liveComponent

    /** Observes on the main thread while the fragment is not destroyed. */
    fun <T> Observable<T>.subscribeUntilDestroyed(block: (T) -> Unit) {
        // this@SnsFragment selects the fragment, not the receiver Observable, as owner, so the
        // subscription survives view recreation.
        LiveDataUtils.observeObservable(this, this@SnsFragment, block)
    }

    val lifecycleOwner: LifecycleOwner
        get() {
            var lifecycle = cachedLifecycleOwner
            if (lifecycle == null) {
                val skippableLifecycle =
                    SkippableStartStateLifecycle(viewLifecycleOwner)
                        .apply { initialized = true }
                this.skippableLifecycle = skippableLifecycle
                lifecycle = object : LifecycleOwner {
                    override val lifecycle: Lifecycle
                        get() = this@SnsFragment.skippableLifecycle!!
                }.also { cachedLifecycleOwner = it }
            }
            return lifecycle
        }

    override fun getUserVisibleLifecycle(): Lifecycle = visibleLifecycle

    /**
     * Posts a runnable
     *
     * @param runnable The runnable to run
     */
    fun post(runnable: Runnable): Boolean {
        // Returns Handler.post's result, which is false when the looper is exiting.
        return handler!!.post(runnable)
    }

    /**
     * Posts a runnable with a delay
     *
     * @param runnable The runnable to run
     * @param milliseconds the delay before running the runnable
     */
    fun postDelayed(runnable: Runnable, milliseconds: Long): Boolean {
        return handler!!.postDelayed(runnable, milliseconds)
    }

    fun getHandler(): Handler {
        return handler!!
    }
}
