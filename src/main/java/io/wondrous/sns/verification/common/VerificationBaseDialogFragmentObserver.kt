/*
 * Wraps a Kotlin function as a LiveData Observer that passes every changed value to callback.
 */
package io.wondrous.sns.verification.common

import androidx.lifecycle.Observer

private class VerificationBaseDialogFragmentObserver<T>(private val callback: (T) -> Unit) : Observer<T> {

    override fun onChanged(t: T) {
        callback.invoke(t)
    }
}
