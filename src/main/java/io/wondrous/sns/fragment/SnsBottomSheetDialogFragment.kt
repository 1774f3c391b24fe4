/*
 * Gives bottom sheet fragments a themed context, Rx subscriptions bound to the view, and access to
 * the SNS component. getContext wraps and caches the host context, and both requireContext and
 * onGetLayoutInflater go through it, so inflated views use the themed context. Disposables added
 * via addDisposable are cleared in onDestroyView, while the observe helpers tie Observables to a
 * lifecycle owner.
 */
package io.wondrous.sns.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meetme.util.android.FragmentUtils
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import components.ComponentLocator
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.wondrous.sns.di.SnsFragmentComponent
import io.wondrous.sns.di.SnsLiveComponent
import io.wondrous.sns.util.ThemeUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

open class SnsBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val disposables = CompositeDisposable()
    private var layoutInflater: LayoutInflater? = null
    /**
     * Cached themed context; onDestroy resets it, so the next access wraps the current host context
     * again.
     */
    private var context: Context? = null

    /**
     * The result is recorded through FragmentUtils before dismiss() runs.
     */
    protected fun setResultAndFinish(resultCode: Int, intent: Intent) {
        FragmentUtils.setResult(this, resultCode, intent)
        dismiss()
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but leaves the container usable, so
        // subscriptions added after the view is recreated still work.
        disposables.clear()
        super.onDestroyView()
        layoutInflater = null
    }

    /**
     * Builds a new component on every call; the fragment must be attached, because snsComponent
     * calls requireContext.
     */
    protected fun fragmentComponent(): SnsFragmentComponent =
        snsComponent().fragmentComponentBuilder().fragment(this).build()

    protected fun getDisposables() = disposables

    /**
     * Returns the host context wrapped by [ThemeUtils.themedContext], caching the wrapped context.
     */
    override fun getContext() =
        context ?: (super.getContext())?.let {
            context = ThemeUtils.themedContext(it)
            context
        }


    override fun onDestroy() {
        super.onDestroy()
        context = null
    }

    /**
     * The default owner is viewLifecycleOwner, so calling without an owner is only valid while the
     * fragment has a view.
     */
    protected fun <T> Observable<T>.observe(
        lifecycleOwner: LifecycleOwner = viewLifecycleOwner,
        block: (T) -> Unit
    ) {
        LiveDataUtils.observeObservable(this, lifecycleOwner, block)
    }

    @SuppressLint("RestrictedApi")
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(getContext())
    }

    fun <T> Observable<T>.observe(block: Consumer<T>) {
        // Each delivered value is forced non-null with !! before it reaches the Consumer.
        LiveDataUtils.observeObservable(this, viewLifecycleOwner) { block.accept(it!!) }
    }

    fun snsComponent(): SnsLiveComponent = ComponentLocator.get(requireContext())

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
}
