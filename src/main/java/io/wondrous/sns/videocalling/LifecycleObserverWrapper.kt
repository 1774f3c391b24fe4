/*
 * Adapts a Kotlin lambda to a LiveData Observer; each changed value goes to the lambda, and its
 * result is dropped.
 */
package io.wondrous.sns.videocalling

import androidx.lifecycle.Observer

internal class LifecycleObserverWrapper(
        private val function: (Any?) -> Any?
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }
}
