/*
 * Reacts to a boolean stream: each true value asks the manager to load the live preview fragment
 * into the given container, and false values do nothing.
 */
package io.wondrous.sns

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.meetme.utils.rxjava.addDisposable

import io.reactivex.functions.Consumer

internal class LivePreviewFragmentLoadConsumer(
    private val manager: LivePreviewManager,
    private val context: Context,
    private val fragment: Fragment?,
    private val activity: FragmentActivity?,
    private val containerId: Int
) : Consumer<Boolean> {
    override fun accept(shouldShow: Boolean) {
        if (shouldShow) {
            // The returned subscription goes into the manager's shared disposables, which
            // LivePreviewLifecycleObserver releases when the lifecycle stops.
            addDisposable(manager.disposables, manager.addLivePreviewFragment(context, fragment, activity, containerId))
        }
    }
}
