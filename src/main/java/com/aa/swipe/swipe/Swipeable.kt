/*
 * Base class for cards in the swipe stack, giving subclasses shared teardown of Rx subscriptions
 * and listeners. Subclasses register subscriptions through addDisposable while bound and call
 * super.destroy after their own cleanup, which clears both listeners and disposes the
 * subscriptions.
 */
package com.aa.swipe.swipe

import android.view.View
import com.aa.swipe.rate_card.SourceEvent
import io.reactivex.disposables.Disposable
import androidx.core.util.Pair
import io.reactivex.disposables.CompositeDisposable

abstract class Swipeable<S, P, Q> {

    enum class DestroyReason {
        CouldNotUse,
        AnimateComplete,
        Reset
    }

    interface SwipeDisableRequestListener {
        fun onSwipeDisableRequest(disable: Boolean)
    }

    interface ActionDownListener {
        fun onActionDown(coordinates: Pair<Float?, Float?>)
    }

    private var compositeDisposable: CompositeDisposable? = null

    fun addDisposable(disposable: Disposable) {
        // Created lazily, so a card with no subscriptions never allocates one, and a fresh
        // container follows a destroy.
        if (compositeDisposable == null) compositeDisposable = CompositeDisposable()
        compositeDisposable!!.add(disposable)
    }

    abstract val view: View?

    abstract fun isInteractable(): Boolean

    abstract fun isDismissable(): Boolean

    abstract fun notifyNowVisible()

    abstract fun decide(decision: Decision, sourceEvent: SourceEvent)

    /**
     * The reason is not read here; only subclass overrides receive it.
     */
    open fun destroy(reason: DestroyReason) {
        actionDownListener = null
        swipeDisableRequestListener = null
        // Nulling the container after dispose lets a later addDisposable start a new one; adding
        // to a disposed container would dispose the new subscription at once.
        compositeDisposable?.also {
            if (!it.isDisposed) {
                it.dispose()
                compositeDisposable = null
            }
        }
    }

    private var actionDownListener: ActionDownListener? = null
    fun setActionDownListener(actionDownListener: ActionDownListener?) {
        this.actionDownListener = actionDownListener
    }

    private var swipeDisableRequestListener: SwipeDisableRequestListener? = null
    fun setSwipeDisableRequestListener(listener: SwipeDisableRequestListener?) {
        this.swipeDisableRequestListener = listener
    }
}
